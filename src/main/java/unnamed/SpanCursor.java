package unnamed;

import com.drarovan.flt.document.core.master.TrackNode;

/**
 * A cursor on an empty span of a track.
 */
public final class SpanCursor implements TimePosition
{
    private final TrackNode track;
    private final double start;
    private final double length;

    private SpanCursor(final TrackNode track, final double start, final double length)
    {
        this.track = track;
        this.start = start;
        this.length = length;
    }

    public static SpanCursor create(final TrackNode track, final double start, final double length)
    {
        // A zero length is allowed and the start has no range check. The check runs only when
        // assertions are enabled.
        assert Preconditions.check(track != null && length >= 0.0);
        return new SpanCursor(track, start, length);
    }

    public TrackNode getTrack()
    {
        return track;
    }

    public double getStart()
    {
        return start;
    }

    public double getLength()
    {
        return length;
    }
}
