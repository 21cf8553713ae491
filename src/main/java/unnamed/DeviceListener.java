package unnamed;

/**
 * Base of the listeners that follow a device.
 */
public interface DeviceListener {
}
