package unnamed;

/**
 * A value of a node as it is found by its index among the node's elements.
 */
public interface IndexedNode
{
}
