package unnamed;

/**
 * The descriptor of a node kind, as the context its snapshots are taken in.
 */
public interface SnapshotContext
{
}
