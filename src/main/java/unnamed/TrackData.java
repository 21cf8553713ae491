package unnamed;

/**
 * The data of a track that slots are bound to.
 */
public interface TrackData
{
}
