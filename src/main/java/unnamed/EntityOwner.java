package unnamed;

/**
 * The owner of a node, as the node's descriptor names it.
 */
public interface EntityOwner
{
}
