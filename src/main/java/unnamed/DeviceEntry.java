package unnamed;

/**
 * One entry of a device source, as a device list shows it.
 */
public interface DeviceEntry
{
    /**
     * The name the device list shows for the entry.
     */
    String getName();
}
