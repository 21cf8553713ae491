package unnamed;

/**
 * A track of the arranger as edit actions see it: a node whose channel decides whether the events
 * on it take fades.
 */
public interface TrackItem extends com.drarovan.ramona.core.DocumentNode
{
    /**
     * Edit actions read this channel to decide whether the events on the track take fades.
     */
    TrackChannel getChannel();
}
