package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the copyable wrappers; creates {@link SnapshotCopy} nodes.
 */
public class SnapshotKind extends ParameterType9 implements EntryKind
{
    public static final SnapshotKind DEFAULT = new SnapshotKind("snapshot_copy", 0);

    protected SnapshotKind(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    protected AbstractNode createNode()
    {
        // This always returns a new SnapshotCopy, so every node this kind creates has that exact
        // class.
        return new SnapshotCopy();
    }
}
