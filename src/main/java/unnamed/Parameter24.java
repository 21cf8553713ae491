package unnamed;

/**
 * A parameter with a button mode, an int value and an enabled flag: the concrete class of
 * AbstractParameter24, created by {@link Parameter24Descriptor}.
 */
public class Parameter24 extends AbstractParameter24
{
    public Parameter24()
    {
    }

    @Override
    public ParameterSource3 getParameterSource()
    {
        // The descriptor serves as the parameter source.
        return getDescriptor();
    }
}
