package unnamed;

/**
 * What a lane of the timeline shows: the content it was given.
 */
public interface LaneContent
{
}
