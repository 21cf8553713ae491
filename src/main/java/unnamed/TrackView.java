package unnamed;

/**
 * The track that holds a parameter set, as its views give it.
 */
public interface TrackView
{
}
