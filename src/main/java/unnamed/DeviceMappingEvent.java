package unnamed;

/**
 * An event of a device: the controller mapping of the parameter at an index changed.
 */
public class DeviceMappingEvent
{
    /**
     * Stores the mapping as given. Only the source is checked, so name and label may be null and
     * channel, controller and mode are not range-checked.
     */
    public DeviceMappingEvent(final DeviceEventSource source, final int index, final boolean enabled, final int channel, final int controller, final int mode, final String name, final String label)
    {
        assert source != null;
        this.source = source;
        this.index = index;
        this.enabled = enabled;
        this.channel = channel;
        this.controller = controller;
        this.mode = mode;
        this.name = name;
        this.label = label;
    }

    public DeviceEventSource getSource()
    {
        return source;
    }

    public int getIndex()
    {
        return index;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public int getChannel()
    {
        return channel;
    }

    public int getController()
    {
        return controller;
    }

    public int getMode()
    {
        return mode;
    }

    public String getName()
    {
        return name;
    }

    public String getLabel()
    {
        return label;
    }

    private final DeviceEventSource source;
    private final int index;
    private final boolean enabled;
    private final int channel;
    private final int controller;
    private final int mode;
    private final String name;
    private final String label;
}
