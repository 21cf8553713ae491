package unnamed;

/**
 * An object of the timeline: a timeline item of its own kind.
 */
public interface TimelineObject extends TimelineItem
{
}
