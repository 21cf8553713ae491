package unnamed;

/**
 * Descriptor of the value holders: gives the key that their value is recorded and notified under.
 */
public class ContextHolder extends ParameterType implements ContextRef
{
    /**
     * The one shared holder descriptor, with id 0.
     */
    public static final ContextHolder INSTANCE = new ContextHolder("value_holder", 0);

    protected ContextHolder(final String name, final int id)
    {
        super(name, id);
    }

    /** The key of the held value. */
    public DescriptorKey getOwner()
    {
        return key("value");
    }

    /** The descriptor seen as the context of the values its nodes hold. */
    public ContextRef getContext()
    {
        // The descriptor is its own value context, so callers get the same object back.
        return this;
    }
}
