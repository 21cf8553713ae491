package unnamed;

/**
 * The ranged parameter (minimum, maximum, curves, units, offset, scale and state flags) that the
 * program creates and copies: the concrete class of {@link AbstractParameter12}, created by
 * {@link ParameterDescriptor#INSTANCE}.
 */
public class Parameter12 extends AbstractParameter12 implements ParameterSnapshot8
{
    /**
     * This class adds no state of its own to AbstractParameter12.
     */
    public Parameter12()
    {
    }
}
