package unnamed;

/**
 * An event of a device: a parameter with its id, name, range, value, steps, group, flags and colour was described.
 */
public class DeviceLongEvent
{
    /**
     * Every value is stored as given. Only the source is checked, so min may exceed max, value may
     * lie outside the range and name may be null.
     */
    public DeviceLongEvent(final DeviceEventSource source, final long id, final String name, final boolean enabled, final int index, final int count, final boolean visible, final int min, final int max, final double value, final int steps, final int group, final int flags, final int color)
    {
        assert source != null;
        this.source = source;
        this.id = id;
        this.name = name;
        this.enabled = enabled;
        this.index = index;
        this.count = count;
        this.visible = visible;
        this.min = min;
        this.max = max;
        // The value is a double while min and max are ints, so a value between two integer bounds
        // keeps its fraction.
        this.value = value;
        this.steps = steps;
        this.group = group;
        this.flags = flags;
        this.color = color;
    }

    public DeviceEventSource getSource()
    {
        return source;
    }

    public long getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public int getIndex()
    {
        return index;
    }

    public int getCount()
    {
        return count;
    }

    public boolean isVisible()
    {
        return visible;
    }

    public int getMin()
    {
        return min;
    }

    public int getMax()
    {
        return max;
    }

    public double getValue()
    {
        return value;
    }

    public int getSteps()
    {
        return steps;
    }

    public int getGroup()
    {
        return group;
    }

    public int getFlags()
    {
        return flags;
    }

    public int getColor()
    {
        return color;
    }

    private final DeviceEventSource source;
    private final long id;
    private final String name;
    private final boolean enabled;
    private final int index;
    private final int count;
    private final boolean visible;
    private final int min;
    private final int max;
    private final double value;
    private final int steps;
    private final int group;
    private final int flags;
    private final int color;
}
