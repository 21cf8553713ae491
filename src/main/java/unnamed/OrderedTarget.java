package unnamed;

/**
 * A target visited in a set order.
 */
public interface OrderedTarget extends Traversable
{
}
