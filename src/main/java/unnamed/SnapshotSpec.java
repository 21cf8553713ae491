package unnamed;

/**
 * A copy of a parameter set, as the nodes that ask for its specification give it.
 */
public interface SnapshotSpec
{
}
