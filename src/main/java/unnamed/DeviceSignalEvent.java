package unnamed;

/**
 * An event of a device: it sent a signal.
 */
public class DeviceSignalEvent
{
    public DeviceSignalEvent(final DeviceEventSource source)
    {
        // The source must not be null; this is checked only with assertions on.
        assert source != null;
        this.source = source;
    }

    public DeviceEventSource getSource()
    {
        return source;
    }

    private final DeviceEventSource source;
}
