package unnamed;

/**
 * An event of a device: the routing of the port at an index changed.
 */
public class DeviceRouteEvent
{
    /**
     * Only the source is checked, so the target may be null and channel, port and flags are stored
     * unchecked.
     */
    public DeviceRouteEvent(final DeviceEventSource source, final int index, final RouteTarget target, final int channel, final int port, final int flags)
    {
        assert source != null;
        this.source = source;
        this.index = index;
        this.target = target;
        this.channel = channel;
        this.port = port;
        this.flags = flags;
    }

    public DeviceEventSource getSource()
    {
        return source;
    }

    public int getIndex()
    {
        return index;
    }

    public RouteTarget getTarget()
    {
        return target;
    }

    public int getChannel()
    {
        return channel;
    }

    public int getPort()
    {
        return port;
    }

    public int getFlags()
    {
        return flags;
    }

    private final DeviceEventSource source;
    private final int index;
    private final RouteTarget target;
    private final int channel;
    private final int port;
    private final int flags;
}
