package unnamed;

/**
 * A descriptor seen as the raw type of lanes.
 */
public interface RawLaneType
{
}
