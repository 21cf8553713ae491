package unnamed;

import com.drarovan.flt.document.core.master.device.Device;

/**
 * Tells that a device was selected.
 */
public class DeviceSelectedEvent
{
    public DeviceSelectedEvent(final Device device)
    {
        // Unlike the other device events, this one carries the device itself, and the device must
        // not be null.
        assert Preconditions.check(device != null);
        this.device = device;
    }

    public Device getDevice()
    {
        return device;
    }

    private final Device device;
}
