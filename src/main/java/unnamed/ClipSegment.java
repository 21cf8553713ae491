package unnamed;

/**
 * A segment of a lane's timeline that plays one sequence of a clip's content; snapping finds the
 * events of that sequence. It is owned by its lane, in the slot of its place among the lane's
 * segments.
 */
public class ClipSegment implements SamplerContext, Owner
{
    private final Object sequenceKey;
    private final double start;
    private final double end;
    private LaneTimeline timeline;

    public ClipSegment(final Object sequenceKey, final double start, final double end)
    {
        assert Checks.checkArgument(end >= start);
        this.sequenceKey = sequenceKey;
        this.start = start;
        this.end = end;
    }

    void setTimeline(final LaneTimeline timeline)
    {
        this.timeline = timeline;
    }

    /** The place of the segment among its lane's segments, or -1 while it is in none. */
    @Override
    public int getSlot()
    {
        return timeline == null ? -1 : timeline.getSegments().indexOf(this);
    }

    /** The lane the segment lies on, or null while it is in none. */
    @Override
    public com.drarovan.flt.document.core.master.ArrangerTrack getTrack()
    {
        return timeline == null ? null : timeline.getTrack();
    }

    public double getStart()
    {
        return start;
    }

    public double getEnd()
    {
        return end;
    }

    /** The sequence the segment plays. */
    @Override
    public Object primaryKey()
    {
        return sequenceKey;
    }

    /** The segment within the sequence: this segment. */
    @Override
    public Object secondaryKey()
    {
        return this;
    }
}
