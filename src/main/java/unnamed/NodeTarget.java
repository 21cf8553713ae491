package unnamed;

/**
 * What a node is pointed at or described by, as the node level gives it.
 */
public interface NodeTarget
{
}
