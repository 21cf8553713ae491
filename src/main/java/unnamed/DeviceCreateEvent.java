package unnamed;

/**
 * An event of a device: a parameter was created with its index, name, flags, id, path and label.
 */
public class DeviceCreateEvent
{
    /**
     * Eleven positional values, several of the same type; swapped booleans or strings still
     * compile, so callers must keep the declared order.
     */
    public DeviceCreateEvent(final DeviceEventSource source, final int index, final String name, final boolean enabled, final boolean visible, final String id, final String path, final boolean modulated, final boolean external, final String label, final int flags)
    {
        // Every event needs a source, checked only with assertions enabled; the other arguments
        // are stored unchecked.
        assert source != null;
        this.source = source;
        this.index = index;
        this.name = name;
        this.enabled = enabled;
        this.visible = visible;
        this.id = id;
        this.path = path;
        this.modulated = modulated;
        this.external = external;
        this.label = label;
        // Flags are kept as given; no bit meanings are checked here.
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

    public String getName()
    {
        return name;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public boolean isVisible()
    {
        return visible;
    }

    public String getId()
    {
        return id;
    }

    public String getPath()
    {
        return path;
    }

    public boolean isModulated()
    {
        return modulated;
    }

    public boolean isExternal()
    {
        return external;
    }

    public String getLabel()
    {
        return label;
    }

    public int getFlags()
    {
        return flags;
    }

    private final DeviceEventSource source;
    private final int index;
    private final String name;
    private final boolean enabled;
    private final boolean visible;
    private final String id;
    private final String path;
    private final boolean modulated;
    private final boolean external;
    private final String label;
    private final int flags;
}
