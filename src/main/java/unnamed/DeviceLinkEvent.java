package unnamed;

/**
 * An event of a device: its links changed.
 */
public class DeviceLinkEvent
{
    public DeviceLinkEvent(final DeviceEventSource source)
    {
        // The source must not be null; this is checked only when assertions are enabled.
        assert source != null;
        this.source = source;
    }

    public DeviceEventSource getSource()
    {
        return source;
    }

    private final DeviceEventSource source;
}
