package unnamed;

/**
 * A descriptor seen as the type of lane values.
 */
public interface LaneValueType
{
}
