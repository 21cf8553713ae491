package unnamed;

/**
 * A parameter with active and enabled flags, a delay type, a filter mode and an object value: the
 * concrete class of AbstractParameter10, which its copies are.
 */
public class ParameterWrapper extends AbstractParameter10
{
    /**
     * Adds nothing to AbstractParameter10 but a public no-argument constructor.
     */
    public ParameterWrapper()
    {
    }
}
