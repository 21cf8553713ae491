package unnamed;

/**
 * A target parameter ({@link AbstractTargetParameter}) as its copies are made: a parameter of its own
 * kind, created by {@link TargetParameterType}.
 */
public class TargetParameter extends AbstractTargetParameter implements Parameter
{
    protected TargetParameter()
    {
    }

    @Override
    public TargetParameterType getKind()
    {
        return TargetParameterType.INSTANCE;
    }

    /**
     * The type descriptor is the kind itself, the one TargetParameterType instance.
     */
    @Override
    public NodeType getTypeDescriptor()
    {
        return getKind();
    }
}
