package unnamed;

/**
 * A curve parameter: the concrete class of {@link AbstractParameter46}, created by
 * {@link ParameterTypeInfo}.
 */
public class Parameter46 extends AbstractParameter46 implements ParameterCopy, Handle
{
    /**
     * This class adds no state of its own to AbstractParameter46.
     */
    public Parameter46()
    {
    }
}
