package unnamed;

/**
 * A scalar value: a minimum with a flag, interpolated by moving the minimum.
 */
public interface ScalarValueInterface extends Interpolatable
{
}
