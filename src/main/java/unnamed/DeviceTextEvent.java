package unnamed;

/**
 * An event of a device: the text of the parameter at an index changed.
 */
public class DeviceTextEvent
{
    /**
     * Only the source is checked, so the text may be null and the index is stored unchecked.
     */
    public DeviceTextEvent(final DeviceEventSource source, final int index, final String text)
    {
        assert source != null;
        this.source = source;
        this.index = index;
        this.text = text;
    }

    public DeviceEventSource getSource()
    {
        return source;
    }

    public int getIndex()
    {
        return index;
    }

    public String getText()
    {
        return text;
    }

    private final DeviceEventSource source;
    private final int index;
    private final String text;
}
