package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the parameters with name, label, colour, scale and volume ({@link Parameter43});
 * the first commit gives it no id of its own.
 */
public class ParameterSet extends ItemType implements PropertySet, DocumentSchema, ObjectSchema, ModelSchema
{
    /**
     * The only instance; the private constructor keeps it so.
     */
    public static final ParameterSet INSTANCE = new ParameterSet();

    private ParameterSet()
    {
        // Passes the name "labeled_volume_parameter" and the id 0 to the base.
        super("labeled_volume_parameter", 0);
    }

    @Override
    protected AbstractNode createNode()
    {
        // Every call gives a new Parameter43.
        return new Parameter43();
    }

    /**
     * The keys are named "name", "label", "color", "scale" and "volume".
     */
    public DescriptorKey nameField()
    {
        return key("name");
    }

    public DescriptorKey labelField()
    {
        return key("label");
    }

    public DescriptorKey colorField()
    {
        return key("color");
    }

    public DescriptorKey scaleField()
    {
        return key("scale");
    }

    public DescriptorKey volumeField()
    {
        return key("volume");
    }
}
