package unnamed;

/**
 * Node base of the document's archived (copyable, described) nodes, below DeviceView; its
 * descriptors are {@link DomainRef2}s.
 */
public abstract class ArchiveRef extends DeviceView
{
    /**
     * No state of its own beyond what DeviceView holds.
     */
    protected ArchiveRef ()
    {
    }
}
