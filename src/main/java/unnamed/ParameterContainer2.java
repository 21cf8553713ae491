package unnamed;

/**
 * Descriptor base of named settings: gives the keys of their name, label, visible, enabled and
 * expanded properties.
 */
public abstract class ParameterContainer2 extends TypeInfo2
{
    protected ParameterContainer2(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * Each call asks key() for the named key; subclasses inherit these five names as they are.
     */
    public DescriptorKey nameDefinition()
    {
        return key("name");
    }

    public DescriptorKey labelDefinition()
    {
        return key("label");
    }

    public DescriptorKey visibleDefinition()
    {
        return key("visible");
    }

    public DescriptorKey enabledDefinition()
    {
        return key("enabled");
    }

    public DescriptorKey expandedDefinition()
    {
        return key("expanded");
    }
}
