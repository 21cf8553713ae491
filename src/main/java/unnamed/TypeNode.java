package unnamed;

/**
 * The descriptor of a node kind, as the node level gives it.
 */
public interface TypeNode
{
}
