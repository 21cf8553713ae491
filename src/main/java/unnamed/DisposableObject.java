package unnamed;

/**
 * Node base below ArchiveRef for the disposable document objects; its descriptors are
 * {@link Context5}s.
 */
public abstract class DisposableObject extends ArchiveRef
{
    /**
     * Protected and empty: only subclasses create instances, with no setup here.
     */
    protected DisposableObject ()
    {
    }
}
