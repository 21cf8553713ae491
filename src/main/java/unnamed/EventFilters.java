package unnamed;

/**
 * The event filters that edits use.
 */
public final class EventFilters
{
    /**
     * One shared instance that never rejects a timeline.
     */
    private static final EventFilter ALL = timeline -> true;

    private EventFilters()
    {
    }

    /** The filter that accepts every container. */
    public static EventFilter all()
    {
        return ALL;
    }
}
