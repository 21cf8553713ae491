package unnamed;

/**
 * A drag ended, dropped or cancelled.
 */
public class DragEndEvent
{
    public DragEndEvent(final boolean cancelled)
    {
        // False covers both a drop and any other end that was not cancelled.
        this.cancelled = cancelled;
    }

    public boolean isCancelled()
    {
        return cancelled;
    }

    private final boolean cancelled;
}
