package unnamed;

/**
 * A view of a range of values.
 */
public interface RangeView
{
}
