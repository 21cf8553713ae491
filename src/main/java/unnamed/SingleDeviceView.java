package unnamed;

/**
 * The view of one device that stands outside the slot's device chain.
 */
public class SingleDeviceView extends DeviceView
{
    public SingleDeviceView(final DeviceItem device)
    {
        // The device is required and fixed for the view's lifetime.
        assert Preconditions.check(device != null);
        this.device = device;
    }

    public DeviceItem getDevice()
    {
        return device;
    }

    private final DeviceItem device;
}
