package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the automatable parameters ({@link AutomatableParameterParameterNode}): gives the keys
 * of their enabled flag, value and secondary value, and creates them.
 */
public class AutomatableParameterType extends ParameterDescriptor
{
    /**
     * The one shared descriptor. The constructor is protected, so other instances come only from
     * subclasses or this package.
     */
    public static final AutomatableParameterType INSTANCE = new AutomatableParameterType("automatable_parameter", 0);

    protected AutomatableParameterType(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    protected AbstractNode createInstance()
    {
        return new AutomatableParameterParameterNode();
    }

    /**
     * The key names are fixed strings; renaming one changes which property the key refers to.
     */
    public DescriptorKey enabledProperty()
    {
        return key("enabled");
    }

    public DescriptorKey valueProperty()
    {
        return key("value");
    }

    public DescriptorKey secondaryValueProperty()
    {
        return key("secondary_value");
    }
}
