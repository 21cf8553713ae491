package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the document parameters ({@link AbstractParameter50}): the one context under all
 * their type roles, whose keys name their properties (the first commit gives it no id of its own).
 */
public class ParameterMetaType extends BaseObjectType implements IntParameterHandle, IndexTag
{
    /**
     * The one instance, named "document_parameter" with id 0.
     */
    public static final ParameterMetaType INSTANCE = new ParameterMetaType("document_parameter", 0);

    /**
     * Protected, so subclasses can still be made; the code here uses only INSTANCE.
     */
    protected ParameterMetaType(final String name, final int id)
    {
        super(name, id);
    }

    public DescriptorKey colorProperty()
    {
        return key("color");
    }

    public DescriptorKey gainProperty()
    {
        return key("gain");
    }

    public DescriptorKey offsetProperty()
    {
        return key("offset");
    }

    public DescriptorKey curveProperty()
    {
        return key("curve");
    }

    public DescriptorKey depthProperty()
    {
        return key("depth");
    }

    public DescriptorKey lowerBoundProperty()
    {
        return key("lower_bound");
    }

    public DescriptorKey sensitivityProperty()
    {
        return key("sensitivity");
    }

    public DescriptorKey balanceProperty()
    {
        return key("balance");
    }

    public DescriptorKey levelProperty()
    {
        return key("level");
    }

    public DescriptorKey enabledProperty()
    {
        return key("enabled");
    }

    public DescriptorKey indexProperty()
    {
        return key("index");
    }

    /**
     * Here the target is a plain key, not a reference field held with a strength.
     */
    public DescriptorKey targetProperty()
    {
        return key("target");
    }

    @Override
    protected AbstractNode createNode()
    {
        // Nodes made from this descriptor are DocumentParameter objects.
        return new DocumentParameter();
    }
}
