package unnamed;

/**
 * A copy of a lane seen as the description of a lane.
 */
public interface LaneDescriptor
{
}
