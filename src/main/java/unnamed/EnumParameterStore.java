package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the parameters of {@link AbstractParameter39}: a singleton whose keys name their
 * active, visible, display mode, unit, enabled and writable properties (the first commit gives it
 * no id of its own).
 */
public class EnumParameterStore extends ParameterType implements ModeValue, ContextProvider
{
    /**
     * This is the single shared instance, with id 0.
     */
    public static final EnumParameterStore INSTANCE = new EnumParameterStore("enum_parameter_store", 0);

    protected EnumParameterStore(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * The strings given to key name the properties. These are the six keys that the class comment
     * lists.
     */
    public DescriptorKey activeProperty()
    {
        return key("active");
    }

    public DescriptorKey visibleProperty()
    {
        return key("visible");
    }

    public DescriptorKey displayModeProperty()
    {
        return key("display_mode");
    }

    public DescriptorKey unitProperty()
    {
        return key("unit");
    }

    public DescriptorKey enabledProperty()
    {
        return key("enabled");
    }

    public DescriptorKey writableProperty()
    {
        return key("writable");
    }

    @Override
    protected AbstractNode createNode()
    {
        // Nodes of this descriptor are ParameterInstance objects.
        return new ParameterInstance();
    }
}
