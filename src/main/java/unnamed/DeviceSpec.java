package unnamed;

/**
 * A widget that shows one device.
 */
public interface DeviceSpec
{
    /**
     * The document device that this widget shows.
     */
    com.drarovan.flt.document.core.master.device.Device getDevice();
}
