package unnamed;

/**
 * The element of the detail editor that shows the properties of a device layer; described by
 * {@link DeviceLayerProperties}.
 */
public class DeviceLayerPropertiesWidget extends ParameterBase3
{
    /**
     * Holds no state of its own; everything it does comes from ParameterBase3.
     */
    public DeviceLayerPropertiesWidget()
    {
    }
}
