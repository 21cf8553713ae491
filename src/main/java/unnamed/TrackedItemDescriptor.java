package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of {@link TrackedItem}s: creates them and gives the keys of their flags and counters
 * and the fields of their source and target endpoints, which they refer to without owning them.
 */
public class TrackedItemDescriptor extends Context2 implements ModelDescriptor
{
    /**
     * The single descriptor; the constructor is private.
     */
    public static final TrackedItemDescriptor INSTANCE = new TrackedItemDescriptor();

    private TrackedItemDescriptor()
    {
        // Registered under the name tracked_item with id 0.
        super("tracked_item", 0);
    }

    @Override
    public Class getInstanceClass()
    {
        return TrackedItem.class;
    }

    @Override
    protected AbstractNode createInstance()
    {
        return new TrackedItem();
    }

    public FieldDescriptor sourceField()
    {
        return sourceField;
    }

    public FieldDescriptor targetField()
    {
        return targetField;
    }

    /**
     * Each call asks key() for the key by name; the flag and counter keys are not cached here.
     */
    public DescriptorKey activeField()
    {
        return key("active");
    }

    public DescriptorKey expandedField()
    {
        return key("expanded");
    }

    public DescriptorKey lockedField()
    {
        return key("locked");
    }

    public DescriptorKey hiddenField()
    {
        return key("hidden");
    }

    public DescriptorKey highlightedField()
    {
        return key("highlighted");
    }

    public DescriptorKey indexField()
    {
        return key("index");
    }

    public DescriptorKey countField()
    {
        return key("count");
    }

    public DescriptorKey sourceLinkField()
    {
        return key("source_link");
    }

    public DescriptorKey targetLinkField()
    {
        return key("target_link");
    }

    public DescriptorKey referenceLinkField()
    {
        return key("reference_link");
    }

    /**
     * Built during construction with this descriptor as owner; SHARED because the item refers to
     * its endpoints without owning them.
     */
    private final FieldDescriptor sourceField = new FieldDescriptor(this, "source", ReferenceStrength.SHARED);

    private final FieldDescriptor targetField = new FieldDescriptor(this, "target", ReferenceStrength.SHARED);
}
