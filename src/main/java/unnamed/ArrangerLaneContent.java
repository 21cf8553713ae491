package unnamed;

/**
 * The content of an arranger lane: the timeline its clips lie on.
 */
public class ArrangerLaneContent implements LaneContent
{
    private final LaneTimeline timeline;

    public ArrangerLaneContent(final ArrangerLane lane)
    {
        // One timeline per content, fixed for its life.
        this.timeline = new LaneTimeline(lane);
    }

    public LaneTimeline getTimeline()
    {
        return timeline;
    }
}
