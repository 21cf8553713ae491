package unnamed;

/**
 * A descriptor seen as the kind information of lanes.
 */
public interface LaneKindInfo
{
}
