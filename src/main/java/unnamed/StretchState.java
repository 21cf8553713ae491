package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A stretch of a time range that a drag keeps open: the events of each timeline it moves were
 * taken when it began.
 */
public class StretchState extends StretchEdit
{
    private final double start;
    private final double end;

    public StretchState(final double start, final double end, final double offset, final double delta)
    {
        super(offset, delta);
        this.start = start;
        this.end = end;
    }

    /** The events of the timeline that lie in the stretched range. */
    public List getEvents(final EventContainer timeline)
    {
        return new ArrayList<>(timeline.getEventsInRange(start, end));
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
