package unnamed;

/**
 * Chooses the event containers an edit acts on.
 */
public interface EventFilter extends TimelineFilter
{
}
