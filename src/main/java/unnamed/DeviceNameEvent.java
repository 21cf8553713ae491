package unnamed;

/**
 * An event of a device: its name changed.
 */
public class DeviceNameEvent
{
    /**
     * Only the source is checked; the new name may be null.
     */
    public DeviceNameEvent(final DeviceEventSource source, final String name)
    {
        assert source != null;
        this.source = source;
        this.name = name;
    }

    public DeviceEventSource getSource()
    {
        return source;
    }

    public String getName()
    {
        return name;
    }

    private final DeviceEventSource source;
    private final String name;
}
