package unnamed;

/**
 * The descriptor of an entry kind.
 */
public interface EntryKind
{
    /** The kind of the copyable wrappers. */
    EntryKind DEFAULT = SnapshotKind.DEFAULT;
}
