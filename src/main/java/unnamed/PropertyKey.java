package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * The key of a field that holds a node; its instance describes the device preset settings
 * ({@link ObservableSetting2}): gives the keys of their mode, curve, attribute, fallback attribute,
 * enabled and active state, and creates them.
 */
public class PropertyKey extends BaseObjectType
    implements ChangeContext, NodeDescriptor, SettingDescriptor, DocumentElementDescriptor, ModelDescriptor,
    EntityDescriptor, ContainerDescriptor
{
    /**
     * The shared instance. The protected constructor lets a subclass register under another name
     * and id.
     */
    public static final PropertyKey INSTANCE = new PropertyKey("device_preset_settings", 0);

    protected PropertyKey(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public Class getElementClass()
    {
        // Must name the class that createInstance builds; keep the two in step.
        return ObservableSetting2.class;
    }

    @Override
    protected AbstractNode createInstance()
    {
        return new ObservableSetting2();
    }

    public DescriptorKey modeKey()
    {
        return key("mode");
    }

    public DescriptorKey curveKey()
    {
        return key("curve");
    }

    public DescriptorKey attributeKey()
    {
        return key("attribute");
    }

    public DescriptorKey fallbackAttributeKey()
    {
        return key("fallback_attribute");
    }

    public DescriptorKey enabledKey()
    {
        return key("enabled");
    }

    public DescriptorKey activeKey()
    {
        return key("active");
    }
}
