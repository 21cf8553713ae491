package unnamed;

/**
 * Descriptor base of the kinds of properties, with the key that a property's value is recorded
 * and notified under.
 */
public class PropertyType extends HolderType
{
    protected PropertyType(final String name, final int id)
    {
        super(name, id);
    }

    public DescriptorKey getKey()
    {
        // Every kind of property records its value under the one key named value.
        return key("value");
    }
}
