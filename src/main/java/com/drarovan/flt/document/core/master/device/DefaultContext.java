package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.DescriptorKey;
import unnamed.ParameterType;
import unnamed.ReferenceProperty;
import unnamed.ReferenceStrength;

/**
 * Descriptor of the device parameters ({@link AbstractDeviceParameter}): the keys that their
 * value, mode, channel, enabled flag, controller value and key value are recorded under, the
 * field that owns their target, and the parameters it creates.
 */
public class DefaultContext extends ParameterType implements ScrollMode, DefinitionHost
{
    public static final DefaultContext INSTANCE = new DefaultContext("device_parameter", 0);

    protected DefaultContext(final String name, final int id)
    {
        super(name, id);
        // A strong reference: the parameter owns its target. The field is final and declared at
        // the foot of the class, so every constructor must set it.
        targetProperty = new ReferenceProperty(this, "target", ReferenceStrength.STRONG);
    }

    public ReferenceProperty getTargetProperty()
    {
        return targetProperty;
    }

    public DescriptorKey getValueProperty()
    {
        // Every key is looked up by name, so the names here must match the ones the parameter
        // records under.
        return key("value");
    }

    public DescriptorKey getModeProperty()
    {
        return key("mode");
    }

    public DescriptorKey getChannelProperty()
    {
        return key("channel");
    }

    public DescriptorKey getEnabledProperty()
    {
        return key("enabled");
    }

    public DescriptorKey getControllerValueProperty()
    {
        return key("controller_value");
    }

    public DescriptorKey getKeyValueProperty()
    {
        return key("key_value");
    }

    @Override
    protected AbstractNode createNode()
    {
        // The node made here is a PluginCopy, handed out as an AbstractNode.
        return new PluginCopy();
    }

    private final ReferenceProperty targetProperty;
}
