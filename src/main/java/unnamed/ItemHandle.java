package unnamed;

/**
 * A copy of a node as a handle to an item.
 */
public interface ItemHandle
{
}
