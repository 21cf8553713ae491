package unnamed;

/**
 * A view of the content of a clip on a track: where it starts on the timeline and the index of its
 * track.
 */
public interface ClipContentView
{
    /**
     * The start on the timeline as a whole number of time units.
     */
    long getStartTime();

    int getTrackIndex();
}
