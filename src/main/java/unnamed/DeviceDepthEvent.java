package unnamed;

/**
 * An event of a device: its nesting depth changed.
 */
public class DeviceDepthEvent
{
    public DeviceDepthEvent(final DeviceEventSource source, final int depth)
    {
        // A source is required; the depth is stored without a range check.
        assert source != null;
        this.source = source;
        this.depth = depth;
    }

    public DeviceEventSource getSource()
    {
        return source;
    }

    public int getDepth()
    {
        return depth;
    }

    private final DeviceEventSource source;
    private final int depth;
}
