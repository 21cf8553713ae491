package unnamed;

/**
 * The concrete copyable wrapper: the class that {@link AbstractCopyableWrapper} copies itself as.
 */
public class SnapshotCopy extends AbstractCopyableWrapper
{
    /**
     * This class has no state of its own. It gives copies a concrete class.
     */
    public SnapshotCopy()
    {
    }
}
