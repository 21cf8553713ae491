package unnamed;

/**
 * A descriptor seen as the value information of lanes.
 */
public interface LaneInfo
{
}
