package unnamed;

/**
 * A copy of a lane seen as the model of a lane.
 */
public interface LaneModel
{
}
