package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the named nodes ({@link AbstractNamedNode}): the keys of their name and label and
 * the fields that hold their children, inputs, outputs, parameters and primary port.
 */
public class NamedNodeSchema extends Context3 implements NodeSchema
{
    /**
     * The single shared schema; NamedNode.getSchema returns it and createNode makes a NamedNode.
     */
    public static final NamedNodeSchema INSTANCE = new NamedNodeSchema("named_node", 0);

    protected NamedNodeSchema(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    protected AbstractNode createNode()
    {
        return new NamedNode();
    }

    public DescriptorKey getNameFeature()
    {
        // Name and label are keys; the other features are reference fields.
        return key("name");
    }

    public DescriptorKey getLabelFeature()
    {
        return key("label");
    }

    public ReferenceProperty getChildrenFeature()
    {
        // Each getter looks its feature up by a fixed string.
        return field("children");
    }

    public ReferenceProperty getInputsFeature()
    {
        return field("inputs");
    }

    public ReferenceProperty getOutputsFeature()
    {
        return field("outputs");
    }

    public ReferenceProperty getParametersFeature()
    {
        return field("parameters");
    }

    public ReferenceProperty getPrimaryFeature()
    {
        return field("primary");
    }
}
