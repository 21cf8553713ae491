package unnamed;

/**
 * An event of a device: the label of the parameter at an index changed.
 */
public class DeviceLabelEvent
{
    public DeviceLabelEvent(final DeviceEventSource source, final int index, final String label)
    {
        assert source != null;
        this.source = source;
        this.index = index;
        // Index and label are stored unchecked; the label may be null.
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

    public String getLabel()
    {
        return label;
    }

    private final DeviceEventSource source;
    private final int index;
    private final String label;
}
