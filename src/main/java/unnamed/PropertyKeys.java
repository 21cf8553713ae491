package unnamed;

/**
 * The keys of the common flag properties (active, selected, visible).
 */
public class PropertyKeys extends KeySource
{
    /**
     * The shared instance. The protected constructor lets a subclass use its own name and id.
     */
    public static final PropertyKeys INSTANCE = new PropertyKeys("property_keys", 0);

    protected PropertyKeys(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    protected com.drarovan.ramona.core.AbstractNode createNode()
    {
        // Every node this descriptor creates is a TargetRef3.
        return new TargetRef3();
    }

    public DescriptorKey activeKey()
    {
        return key("active");
    }

    public DescriptorKey selectedKey()
    {
        return key("selected");
    }

    public DescriptorKey visibleKey()
    {
        return key("visible");
    }
}
