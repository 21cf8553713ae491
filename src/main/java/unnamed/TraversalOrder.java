package unnamed;

/**
 * The order in which a walk over a lane's timeline visits events.
 */
public enum TraversalOrder
{
    /** In time order. */
    BY_TIME,
    /** By channel, then by lane (the timeline of the clip), then in time order. */
    BY_CHANNELS_AND_LANES
}
