package unnamed;

/**
 * An event of a device: a flag of it changed.
 */
public class DeviceFlagEvent
{
    public DeviceFlagEvent(final DeviceEventSource source, final boolean flag)
    {
        assert source != null;
        this.source = source;
        // Only the new value of the flag is carried, not which flag changed.
        this.flag = flag;
    }

    public DeviceEventSource getSource()
    {
        return source;
    }

    public boolean isFlag()
    {
        return flag;
    }

    private final DeviceEventSource source;
    private final boolean flag;
}
