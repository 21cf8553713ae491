package unnamed;

/**
 * Chooses the timelines an edit visits.
 */
public interface TimelineFilter
{
    boolean accepts(EventContainer timeline);
}
