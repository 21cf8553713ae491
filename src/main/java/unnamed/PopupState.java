package unnamed;

/**
 * Checks of the state that popups report.
 */
public final class PopupState
{
    private PopupState()
    {
    }

    /** Whether the reported state is the ready one. */
    public static boolean isReady(final Boolean state)
    {
        // Null and FALSE both count as not ready.
        return Boolean.TRUE.equals(state);
    }
}
