package unnamed;

import com.drarovan.ramona.core.Container;

/**
 * A node copied whole by its duplicate/copy methods; the concrete classes of the bases that cast
 * their copies to it implement it.
 */
public interface Duplicable extends Container
{
    /** The sessions over time ranges of lanes that a range repeat runs. */
    static Duplicable create(final java.util.List<TrackRangeSession> sessions, final Device2 context, final RangeMode mode)
    {
        return new RangeSessions(sessions, context, mode);
    }

    static Duplicable of(final java.util.List items, final Device2 device, final CopyOptions options)
    {
        // The item list is copied on construction, so later changes to the caller's list do not
        // reach the duplicate.
        return new DuplicateItems(items, device, options);
    }
}
