package unnamed;

/**
 * The track flag holder that {@link ObservableFlagsType} creates.
 */
public class ObservableFlags extends AbstractObservableFlags
{
    public ObservableFlags()
    {
    }

    @Override
    public ParameterSource getParameterSource()
    {
        // Its type info serves as the parameter source of the flags.
        return getTypeInfo();
    }
}
