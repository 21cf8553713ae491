package unnamed;

/**
 * Where clipboard content is inserted: a time on a track.
 */
public interface InsertionPoint
{
    /** The time the content is inserted at, in beats. */
    double getTime();
}
