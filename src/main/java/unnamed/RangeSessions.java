package unnamed;

import com.drarovan.ramona.core.Container;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The sessions over time ranges of lanes that a range repeat runs, with the device context and
 * the mode they run in.
 */
public class RangeSessions implements Duplicable
{
    private final List<TrackRangeSession> sessions;
    private final Device2 context;
    private final RangeMode mode;

    public RangeSessions(final List<TrackRangeSession> sessions, final Device2 context, final RangeMode mode)
    {
        // Copies the list, so later changes to the caller's list do not reach this set.
        this.sessions = new ArrayList<>(sessions);
        this.context = context;
        this.mode = mode;
    }

    public List<TrackRangeSession> getSessions()
    {
        // A read-only view; the sessions cannot be changed through it.
        return Collections.unmodifiableList(sessions);
    }

    public Device2 getContext()
    {
        return context;
    }

    public RangeMode getMode()
    {
        return mode;
    }

    @Override
    public Container copyContainer()
    {
        // The copy gets its own list but shares the session, context and mode objects.
        return new RangeSessions(sessions, context, mode);
    }
}
