package unnamed;

/**
 * The entry of a device source that stands for one device.
 */
public class DeviceEntryBase implements DeviceEntry
{
    public DeviceEntryBase(final DeviceRef device)
    {
        assert Preconditions.check(device != null);
        this.device = device;
    }

    public DeviceRef getDevice()
    {
        return device;
    }

    @Override
    public String getName()
    {
        // Asked of the device on each call, never stored in the entry.
        return device.getName();
    }

    private final DeviceRef device;
}
