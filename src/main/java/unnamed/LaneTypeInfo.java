package unnamed;

/**
 * A descriptor seen as the type information of lanes.
 */
public interface LaneTypeInfo
{
}
