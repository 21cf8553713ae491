package unnamed;

/**
 * The source of a clip's automation: its length and its events.
 */
public interface ClipSource
{
    /**
     * The clip's length; its events come separately from getEvents.
     */
    double getLength();

    ClipEventSource getEvents();
}
