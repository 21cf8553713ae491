package unnamed;

/**
 * A parameter with a label, a value in a range, enabled and expanded flags and a selected index:
 * the concrete class of AbstractParameter33, created by {@link ParameterDescriptor5}.
 */
public class Parameter33 extends AbstractParameter33
{
    public Parameter33()
    {
    }

    @Override
    public ParameterSource3 getParameterSource()
    {
        // The descriptor serves as the parameter source.
        return descriptor();
    }
}
