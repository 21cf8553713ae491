package unnamed;

/**
 * Assertion checks and the logger of the windowing and graphics code; the logic is in {@link Preconditions}.
 */
public class Diagnostics extends Preconditions
{
    /**
     * Protected, so only subclasses create instances.
     */
    protected Diagnostics ()
    {
    }
}
