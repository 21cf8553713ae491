package unnamed;

/**
 * The state of a device, as the device gives it.
 */
public interface DeviceState
{
}
