package unnamed;

/**
 * A descriptor seen as the kind of lanes.
 */
public interface LaneKind
{
}
