package unnamed;

/**
 * A parameter with value, modulation, offset, scale and steps: the concrete class of
 * AbstractParameter35, created by {@link ParameterDescriptor7}.
 */
public class Parameter35 extends AbstractParameter35
{
    public Parameter35()
    {
    }

    @Override
    public ParameterSource3 getParameterSource()
    {
        // The descriptor serves as the parameter source.
        return getDescriptor();
    }
}
