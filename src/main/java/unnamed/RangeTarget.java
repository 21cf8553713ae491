package unnamed;

/**
 * The target of an edit over a time range.
 */
public interface RangeTarget extends Traversable
{
}
