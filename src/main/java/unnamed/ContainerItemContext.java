package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the container items ({@link ContainerItemCore}): creates them and gives the fields
 * their parent, linked item, device and owner sit in and the keys of their other properties.
 */
public class ContainerItemContext extends HandleProvider implements ContextBase, StateProvider, ContextSource
{
    public static final ContainerItemContext INSTANCE = new ContainerItemContext("container_item", 0);

    protected ContainerItemContext(final String name, final int id)
    {
        // The instance is created once, as INSTANCE.
        super(name, id);
    }

    @Override
    public Class getInstanceClass()
    {
        return ContainerItemCore.class;
    }

    @Override
    protected AbstractNode createNode()
    {
        // Every node this descriptor creates is a ContainerItemCore.
        return new ContainerItemCore();
    }

    public ReferenceProperty parentProperty()
    {
        return parentProperty;
    }

    public ReferenceProperty linkedProperty()
    {
        return linkedProperty;
    }

    public ReferenceProperty deviceProperty()
    {
        return deviceProperty;
    }

    public ReferenceProperty ownerProperty()
    {
        return ownerProperty;
    }

    public DescriptorKey childrenProperty()
    {
        // Keys are looked up by name on every call, while the four reference fields are held and
        // returned as the same objects.
        return key("children");
    }

    public DescriptorKey sourceTypeProperty()
    {
        return key("source_type");
    }

    public DescriptorKey enabledProperty()
    {
        return key("enabled");
    }

    public DescriptorKey slotIndexProperty()
    {
        return key("slot_index");
    }

    /**
     * Parent is SHARED and only points at its node. Linked, device and owner are STRONG and own
     * theirs.
     */
    private final ReferenceProperty parentProperty = new ReferenceProperty(this, "parent", ReferenceStrength.SHARED);
    private final ReferenceProperty linkedProperty = new ReferenceProperty(this, "linked", ReferenceStrength.STRONG);
    private final ReferenceProperty deviceProperty = new ReferenceProperty(this, "device", ReferenceStrength.STRONG);
    private final ReferenceProperty ownerProperty = new ReferenceProperty(this, "owner", ReferenceStrength.STRONG);
}
