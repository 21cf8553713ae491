package unnamed;

/**
 * A parameter with level, offset, range and count: the concrete class of
 * {@link AbstractParameter41}, created by {@link ParameterType11}.
 */
public class ParameterSnapshot11 extends AbstractParameter41
{
    /**
     * Takes no arguments, so ParameterType11 can create it directly.
     */
    public ParameterSnapshot11()
    {
    }
}
