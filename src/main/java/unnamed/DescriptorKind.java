package unnamed;

/**
 * Descriptor base of the device kinds: a singleton with a name and a numeric id.
 */
public abstract class DescriptorKind extends Context2
{
    /**
     * Subclasses pass their own name and numeric id straight to Context2.
     */
    protected DescriptorKind(final String name, final int id)
    {
        super(name, id);
    }
}
