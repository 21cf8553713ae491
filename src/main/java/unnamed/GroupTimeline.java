package unnamed;

/**
 * The timeline of a group track.
 */
public class GroupTimeline extends EventContainer
{
    /**
     * Adds no state or behaviour to EventContainer.
     */
    public GroupTimeline()
    {
    }
}
