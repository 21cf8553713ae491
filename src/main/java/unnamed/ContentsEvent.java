package unnamed;

import java.util.List;

/**
 * The change of the contents of a device source: the source with its new and its former entries.
 */
public class ContentsEvent extends Event
{
    public ContentsEvent(final DeviceSource source, final List<? extends DeviceEntry> newEntries, final List<? extends DeviceEntry> oldEntries)
    {
        super(source, newEntries, oldEntries);
    }

    public DeviceSource getSource()
    {
        // Throws ClassCastException if the reference is not a DeviceSource.
        return (DeviceSource) getReference();
    }
}
