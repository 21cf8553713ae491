package unnamed;

/**
 * A copy of a node as a snapshot of its state.
 */
public interface SnapshotNode
{
}
