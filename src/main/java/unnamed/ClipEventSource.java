package unnamed;

import java.util.List;

/**
 * The events of a clip's source, which a selection of its automation spans.
 */
public interface ClipEventSource
{
    /** The events that lie wholly inside the span from start to end. */
    List<TimelineEvent> getEventsInRange(double start, double end);
}
