package unnamed;

/**
 * The tracks of an arrangement or of a group, which timeline widgets show.
 */
public interface TrackContainer
{
}
