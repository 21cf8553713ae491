package unnamed;

/**
 * An automation lane as the clip edit modes see it: its id, the timeline of its points and the
 * value of its parameter.
 */
public interface LaneBase
{
    /** The timeline that holds the lane's points. */
    EventContainer target();

    /** The id of the lane, or null while it has none. */
    LaneId getId();

    /** The value of the lane's parameter now. */
    double getValue();
}
