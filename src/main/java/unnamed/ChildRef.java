package unnamed;

/**
 * A reference to a child node, as the nodes that take one name it.
 */
public interface ChildRef
{
}
