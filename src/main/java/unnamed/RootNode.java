package unnamed;

/**
 * The node at the top of a tree of nodes.
 */
public interface RootNode extends NodeRef
{
}
