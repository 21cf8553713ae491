package unnamed;

/**
 * Descriptor base of the {@link DisposableObject} nodes.
 */
public abstract class Context5 extends DomainRef2
{
    /**
     * Only subclasses create these descriptors; the name and id pass unchanged to DomainRef2.
     */
    protected Context5 (final String name, final int id)
    {
        super(name, id);
    }
}
