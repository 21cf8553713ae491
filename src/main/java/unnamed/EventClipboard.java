package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The events that an edit took out of their containers, with the range they came from; flushed
 * when the edit ends.
 */
public class EventClipboard
{
    private final List<TimelineEvent> events = new ArrayList<>();
    /**
     * The range is 0..0 before setRange and after flush; setRange stores start and end as given.
     */
    private double start;
    private double end;

    public void add(final TimelineEvent event)
    {
        events.add(event);
    }

    public List<TimelineEvent> getEvents()
    {
        // A read-only view that follows later changes, so only add and flush change the events.
        return Collections.unmodifiableList(events);
    }

    public void setRange(final double start, final double end)
    {
        this.start = start;
        this.end = end;
    }

    public double getStart()
    {
        return start;
    }

    public double getEnd()
    {
        return end;
    }

    /** Lets go of the events and the range. */
    public void flush()
    {
        events.clear();
        start = 0.0;
        end = 0.0;
    }
}
