package unnamed;

/**
 * A saved state of a node.
 */
public interface SavedState
{
}
