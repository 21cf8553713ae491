package unnamed;

/**
 * A parameter with an enabled flag, a count, a duration, an offset and a level: the concrete class
 * of AbstractParameter30, created by {@link ParameterDescriptor4}.
 */
public class Parameter30 extends AbstractParameter30
{
    public Parameter30()
    {
    }

    @Override
    public ParameterSource3 getParameterSource()
    {
        // The descriptor serves as the parameter source.
        return getDescriptor();
    }
}
