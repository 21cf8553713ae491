package unnamed;

/**
 * A copy of a lane seen as the value of a lane.
 */
public interface LaneValue
{
}
