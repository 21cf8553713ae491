package unnamed;

/**
 * Descriptor base of the {@link ArchiveRef} nodes.
 */
public abstract class DomainRef2 extends ClipView
{
    protected DomainRef2 (final String name, final int id)
    {
        super(name, id);
    }
}
