package unnamed;

/**
 * An event of a device: it became empty.
 */
public class DeviceEmptyEvent
{
    public DeviceEmptyEvent(final DeviceEventSource source)
    {
        // The event carries only its source, which must not be null.
        assert source != null;
        this.source = source;
    }

    public DeviceEventSource getSource()
    {
        return source;
    }

    private final DeviceEventSource source;
}
