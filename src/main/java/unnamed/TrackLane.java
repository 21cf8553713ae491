package unnamed;

/**
 * The lane of a track that layout items are placed on.
 */
public interface TrackLane
{
}
