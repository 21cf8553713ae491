package unnamed;

/**
 * Descriptor of the target parameters ({@link AbstractTargetParameter}), which it creates as
 * {@link TargetParameter}; the first commit gives it no id of its own.
 */
public class TargetParameterType extends ParameterType
{
    /**
     * The only instance; the constructor is private, so every target parameter shares this
     * descriptor.
     */
    public static final TargetParameterType INSTANCE = new TargetParameterType();

    private TargetParameterType()
    {
        super("target_parameter", 0);
    }

    @Override
    protected com.drarovan.ramona.core.AbstractNode createInstance()
    {
        return new TargetParameter();
    }
}
