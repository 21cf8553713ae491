package unnamed;

/**
 * An element that shows the properties of a device layer.
 */
public interface LayerPropertiesElement
{
    /**
     * The properties of the device layer this element shows.
     */
    DeviceLayerProperties getLayerProperties();
}
