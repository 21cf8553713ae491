package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of {@link SettingNode}s: creates them and gives the keys of their target, size, mode
 * and depth. The kinds that are also seen as setting types extend it.
 */
public abstract class SettingType extends DoubleParameterHandle implements DescriptorView, DescriptorInfo
{
    /**
     * The one descriptor of plain SettingNodes; kinds seen as setting types subclass SettingType
     * with their own name and id.
     */
    public static final SettingType INSTANCE = new SettingType("setting_node", 0)
    {
        @Override
        public Class getInstanceClass()
        {
            return SettingNode.class;
        }

        @Override
        protected AbstractNode createInstance()
        {
            return new SettingNode();
        }
    };

    /**
     * Protected, so only subclasses and INSTANCE create descriptors; name and id go to the base
     * unchanged.
     */
    protected SettingType(final String name, final int id)
    {
        super(name, id);
    }

    public DescriptorKey targetProperty()
    {
        return key("target");
    }

    public DescriptorKey sizeProperty()
    {
        return key("size");
    }

    public DescriptorKey modeProperty()
    {
        return key("mode");
    }

    public DescriptorKey depthProperty()
    {
        return key("depth");
    }
}
