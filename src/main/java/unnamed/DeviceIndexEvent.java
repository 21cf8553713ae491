package unnamed;

/**
 * An event of a device: the parameter at an index changed.
 */
public class DeviceIndexEvent
{
    public DeviceIndexEvent(final DeviceEventSource source, final int index)
    {
        assert source != null;
        this.source = source;
        // The index is stored as given; no range is checked against the device.
        this.index = index;
    }

    public DeviceEventSource getSource()
    {
        return source;
    }

    public int getIndex()
    {
        return index;
    }

    private final DeviceEventSource source;
    private final int index;
}
