package unnamed;

/**
 * A duplicate's handle on a group: its track list and its span.
 */
public class GroupHandle implements ClipHandle
{
    private final String trackListKey;
    private final double start;
    private final double end;

    /**
     * No check that start comes before end; the values are stored as given.
     */
    public GroupHandle(final String trackListKey, final double start, final double end)
    {
        this.trackListKey = trackListKey;
        this.start = start;
        this.end = end;
    }

    public String getTrackListKey()
    {
        return trackListKey;
    }

    @Override
    public double getStart()
    {
        return start;
    }

    /** A group handle finds a group, not a clip. */
    @Override
    public SizedLayoutItem getClip()
    {
        return null;
    }
    @Override
    public double getEnd()
    {
        return end;
    }
}
