package unnamed;

/**
 * Descriptor base of the controls' domains: the context a control's properties are described in.
 */
public abstract class DomainContext extends Context2
{
    /**
     * Name and id pass to Context2 unchanged.
     */
    protected DomainContext(final String name, final int id)
    {
        super(name, id);
    }
}
