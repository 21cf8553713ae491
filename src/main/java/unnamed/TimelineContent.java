package unnamed;

/**
 * The content that a timeline item shows.
 */
public interface TimelineContent
{
}
