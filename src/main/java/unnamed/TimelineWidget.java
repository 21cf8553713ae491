package unnamed;

/**
 * A widget shown on a timeline.
 */
public interface TimelineWidget
{
}
