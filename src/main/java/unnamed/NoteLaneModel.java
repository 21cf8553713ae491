package unnamed;

/**
 * A note lane: the concrete class of {@link AbstractNoteLane}, created by {@link NoteLaneType}.
 */
public class NoteLaneModel extends AbstractNoteLane
    implements LaneModel, NoteLaneNode, LaneDescriptor, LaneValue, LaneView
{
    public NoteLaneModel()
    {
    }
}
