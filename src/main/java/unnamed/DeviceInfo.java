package unnamed;

import com.drarovan.flt.document.core.master.device.Device;

/**
 * What a device chooser shows of a device: its name and the id of its kind, under which the
 * device registry knows the kind.
 */
public final class DeviceInfo
{
    private final String name;
    private final String deviceId;

    public DeviceInfo(final String name, final String deviceId)
    {
        // Null becomes the empty string, so getDisplayName and callers never see null.
        this.name = name != null ? name : "";
        this.deviceId = deviceId != null ? deviceId : "";
    }

    public static DeviceInfo of(final Device device)
    {
        return new DeviceInfo(device.getName(), device.getTypeId());
    }

    public String getName()
    {
        return name;
    }

    public String getDeviceId()
    {
        return deviceId;
    }

    /** The name, or the id of the kind for a device with no name. */
    public String getDisplayName()
    {
        // For example, a device named "Echo" shows "Echo"; an unnamed one of kind "delay" shows
        // "delay".
        return name.isEmpty() ? deviceId : name;
    }

    @Override
    public String toString()
    {
        return getDisplayName();
    }
}
