package unnamed;

/**
 * The content of a group track: the timeline of its own.
 */
public class GroupContent
{
    /**
     * Created with the content and never replaced; all callers share this one timeline.
     */
    private final GroupTimeline timeline = new GroupTimeline();

    public GroupTimeline getTimeline()
    {
        return timeline;
    }
}
