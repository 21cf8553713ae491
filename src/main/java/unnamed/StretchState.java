package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * A stretch of a time range that a drag keeps open: the events of each timeline it moves were
 * taken when it began.
 */
public class StretchState extends StretchEdit
{
    private final double start;
    private final double end;
    /**
     * Keyed by identity, so two equal timelines keep separate lists.
     */
    private final Map<EventContainer, List> taken = new IdentityHashMap<>();

    public StretchState(final double start, final double end, final double offset, final double delta)
    {
        super(offset, delta);
        this.start = start;
        this.end = end;
    }

    /** The events of the timeline that lay in the stretched range when the drag first asked for them. */
    public List getEvents(final EventContainer timeline)
    {
        List events = taken.get(timeline);
        if (events == null)
        {
            // Taken once per timeline; later changes to the timeline do not alter this list.
            events = new ArrayList<>(timeline.getEventsInRange(start, end));
            taken.put(timeline, events);
        }
        // A fresh copy on each call, so callers may change it without touching the taken list.
        return new ArrayList<>(events);
    }

    public double getStart()
    {
        return start;
    }

    public double getEnd()
    {
        return end;
    }
}
