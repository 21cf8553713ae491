package unnamed;

/**
 * Descriptor base of the kinds of value holders.
 */
public class HolderType extends ModelType
{
    /**
     * Protected, so only subclasses can create these descriptors.
     */
    protected HolderType(final String name, final int id)
    {
        super(name, id);
    }
}
