package unnamed;

/**
 * Descriptor base of the {@link ArchiveRef} nodes that describe themselves through their
 * archive descriptor.
 */
public abstract class ArchiveRefDescriptor extends DomainRef2
{
    protected ArchiveRefDescriptor(final String name, final int id)
    {
        // Name and id go unchanged to DomainRef2.
        super(name, id);
    }
}
