package unnamed;

/**
 * A copy of a parameter set, as the nodes that ask for its information give it.
 */
public interface SnapshotInfo
{
}
