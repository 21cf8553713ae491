package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the labelled parameters ({@link Parameter14Snapshot}): gives the keys of their target,
 * name, label, description, short name, rank, slot, category, suffix, format, tooltip and enabled
 * state, and creates them.
 */
public class Parameter14Descriptor extends BaseObjectType
    implements ValueObjectDescriptor, ObjectBaseDescriptor, ObservableObjectDescriptor, PropertyObjectDescriptor,
    NamedObjectDescriptor, LabeledObjectDescriptor, ParameterBaseDescriptor, ParameterObjectDescriptor,
    ListenableObjectDescriptor, DataNodeDescriptor
{
    /**
     * The shared descriptor; the constructor is protected, so subclasses can make others.
     */
    public static final Parameter14Descriptor DEFAULT = new Parameter14Descriptor("described_parameter", 0);

    protected Parameter14Descriptor(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public Class getElementClass()
    {
        // Must name the same class that createInstance builds.
        return Parameter14Snapshot.class;
    }

    @Override
    protected AbstractNode createInstance()
    {
        // Every instance created is a fresh Parameter14Snapshot.
        return new Parameter14Snapshot();
    }

    public DescriptorKey targetProperty()
    {
        // Keys are looked up by these strings; renaming one makes it a different key, and stored
        // values under the old name are no longer found.
        return key("target");
    }

    public DescriptorKey nameProperty()
    {
        return key("name");
    }

    public DescriptorKey labelProperty()
    {
        return key("label");
    }

    public DescriptorKey descriptionProperty()
    {
        return key("description");
    }

    public DescriptorKey shortNameProperty()
    {
        return key("short_name");
    }

    public DescriptorKey rankProperty()
    {
        return key("rank");
    }

    public DescriptorKey slotProperty()
    {
        return key("slot");
    }

    public DescriptorKey categoryProperty()
    {
        return key("category");
    }

    public DescriptorKey suffixProperty()
    {
        return key("suffix");
    }

    public DescriptorKey formatProperty()
    {
        return key("format");
    }

    public DescriptorKey tooltipProperty()
    {
        return key("tooltip");
    }

    public DescriptorKey enabledProperty()
    {
        return key("enabled");
    }
}
