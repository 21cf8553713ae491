package unnamed;

/**
 * A node that can be duplicated as a whole.
 */
public interface DuplicableNode
{
}
