package unnamed;

/**
 * A copy of a lane seen as a view of a lane.
 */
public interface LaneView
{
}
