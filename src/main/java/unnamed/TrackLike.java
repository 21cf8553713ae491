package unnamed;

/**
 * Something that can be given as the parent track of a model object; only a {@link Track} is
 * accepted.
 */
public interface TrackLike
{
}
