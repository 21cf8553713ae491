package unnamed;

/**
 * A voice parameter owning its track and module: the concrete class of
 * {@link AbstractParameter45}, created by {@link ParameterKeys}.
 */
public class Parameter45 extends AbstractParameter45 implements ParameterCopy
{
    public Parameter45()
    {
    }

    /** The parameter is named for its kind. */
    @Override
    public String getName()
    {
        // No name is stored here; it is read from the context on every call.
        return getContext().getName();
    }
}
