package unnamed;

/**
 * Base of the items placed on a track's timeline: their start and length in beats, their loop,
 * their automation lanes and their place in the track.
 */
public abstract class TimelineItemBase extends ParameterBase
{
    protected TimelineItemBase()
    {
    }
}
