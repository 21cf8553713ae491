package unnamed;

/**
 * The content of a lane of the timeline.
 */
public interface TimelineLaneContent extends LaneContent
{
}
