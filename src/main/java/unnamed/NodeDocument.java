package unnamed;

/**
 * A copyable node: the concrete class of {@link AbstractCopyableNode}, created by {@link NodeKind2}.
 */
public class NodeDocument extends AbstractCopyableNode implements ReplicaRef, ReplicaCopy, BackupRef, DuplicateRef
{
    /**
     * Public no-argument constructor; NodeKind2 names this class as its value class.
     */
    public NodeDocument()
    {
    }
}
