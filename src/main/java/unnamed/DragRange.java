package unnamed;

/**
 * A span of a track list being dragged.
 */
public class DragRange
{
    private final String trackList;
    private final double start;
    private final double end;

    /**
     * Stored as given; a start after the end is not checked.
     */
    public DragRange(final String trackList, final double start, final double end)
    {
        this.trackList = trackList;
        this.start = start;
        this.end = end;
    }

    public String getTrackList()
    {
        return trackList;
    }

    public double getStart()
    {
        return start;
    }

    public double getEnd()
    {
        return end;
    }
}
