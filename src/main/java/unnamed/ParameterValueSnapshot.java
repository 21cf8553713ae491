package unnamed;

/**
 * A parameter value with its range, step, colours and flags: the concrete class of
 * {@link AbstractParameterValue}, created by {@link ParameterIds#createParameterValue()}.
 */
public class ParameterValueSnapshot extends AbstractParameterValue implements Handle
{
    public ParameterValueSnapshot()
    {
    }

    /**
     * The same descriptor as getParamIds(), under the type this method promises.
     */
    @Override
    public ParameterType9 getParameterDefs()
    {
        return getParamIds();
    }

    /** Its parameters share the plain parameter context. */
    @Override
    public ParameterContext getParameters()
    {
        // Every instance returns the one shared context, not one of its own.
        return ParameterContext.INSTANCE;
    }
}
