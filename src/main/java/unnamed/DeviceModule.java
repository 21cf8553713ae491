package unnamed;

/**
 * A module of a device, which parameters such as select ranges belong to.
 */
public interface DeviceModule
{
}
