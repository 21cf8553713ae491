package unnamed;

/**
 * An event of a device: a range of its parameters changed.
 */
public class DeviceRangeEvent
{
    /**
     * Both ends are stored as given; nothing requires first to be at most second.
     */
    public DeviceRangeEvent(final DeviceEventSource source, final int first, final int second)
    {
        assert source != null;
        this.source = source;
        this.first = first;
        this.second = second;
    }

    public DeviceEventSource getSource()
    {
        return source;
    }

    public int getFirst()
    {
        return first;
    }

    public int getSecond()
    {
        return second;
    }

    private final DeviceEventSource source;
    private final int first;
    private final int second;
}
