package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of {@link PropertyControl}s: creates them and gives the keys of their enabled flag,
 * alignment and editor type.
 */
public class PropertyControlType extends ParameterType9
{
    public static final PropertyControlType INSTANCE = new PropertyControlType();

    private PropertyControlType()
    {
        // Named "property_control" with id 0; INSTANCE is the only one.
        super("property_control", 0);
    }

    @Override
    protected AbstractNode createNode()
    {
        return new PropertyControl();
    }

    public DescriptorKey getEnabledProperty()
    {
        // Looks up the key by the name "enabled" on each call.
        return key("enabled");
    }

    public DescriptorKey getAlignmentProperty()
    {
        return key("alignment");
    }

    public DescriptorKey getEditorTypeProperty()
    {
        return key("editor_type");
    }
}
