package unnamed;

/**
 * A copy of a parameter set, as the nodes that ask for its details give it.
 */
public interface SnapshotDetail
{
}
