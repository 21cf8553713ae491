package unnamed;

/**
 * Checks of the set-up state that nodes report.
 */
public final class NodeStates
{
    private NodeStates()
    {
    }

    /** Whether the reported state is the initialized one. */
    public static boolean isInitialized(final Boolean state)
    {
        // Only TRUE counts as initialized; FALSE and a null state both give false.
        return Boolean.TRUE.equals(state);
    }
}
