package unnamed;

/**
 * What the copyable wrappers are: copied whole as a snapshot and described by an entry kind.
 */
public interface WrapperInterface
{
    /**
     * Returns the whole wrapper as one snapshot, not part of it.
     */
    SnapshotCopy copy();

    EntryKind getKind();
}
