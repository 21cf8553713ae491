package unnamed;

/**
 * A parameter with enabled, active, visible and selected flags and an int value: the concrete
 * class of AbstractParameter21, created by {@link Parameter21Type}.
 */
public class Parameter21 extends AbstractParameter21
{
    /**
     * This class adds no state of its own to AbstractParameter21.
     */
    public Parameter21()
    {
    }
}
