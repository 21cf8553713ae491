package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the layer devices ({@link DeviceLayer}); the first commit gives it no id of its own.
 */
public class DeviceSettings extends AbstractDeviceSettings
{
    /**
     * The one shared descriptor. It uses id 0 because it has no id of its own.
     */
    public static final DeviceSettings INSTANCE = new DeviceSettings("device_layer", 0);

    protected DeviceSettings(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public Class getInstanceClass()
    {
        return DeviceLayer.class;
    }

    @Override
    protected AbstractNode createInstance()
    {
        return new DeviceLayer();
    }

    @Override
    protected AbstractNode createNode()
    {
        // Node and instance are the same here: both give a new DeviceLayer.
        return createInstance();
    }
}
