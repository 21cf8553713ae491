package unnamed;

/**
 * A primary parameter ({@link AbstractParameter40}) as its copies are made: its core view, its
 * replica and its backup. The clip-slot steps it inherits from {@link ParameterBase} are left to
 * the concrete kinds.
 */
public abstract class CoreView extends AbstractParameter40 implements ReplicaRef, ReplicaCopy, BackupRef
{
    protected CoreView()
    {
    }
}
