package unnamed;

/**
 * A device with enabled and visible flags, seen through each of its model views.
 */
public interface FlagDeviceModel extends DeviceModelViews
{
}
