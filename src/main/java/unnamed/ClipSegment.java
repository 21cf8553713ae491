package unnamed;

/**
 * A segment of a lane's timeline that plays one sequence of a clip's content; snapping finds the
 * events of that sequence. It is owned by its lane, in the slot of its place among the lane's
 * segments.
 */
public class ClipSegment implements SamplerContext, Owner, Copyable
{
    private final Object sequenceKey;
    private final double start;
    private final double end;
    private LaneTimeline timeline;
    private ClipContent content;
    private final ClipContainer container;
    /**
     * New segments play until they are muted.
     */
    private boolean toggled = true;
    private boolean contentSelected;
    private int transposition;
    private ClipSegment original;
    private ParameterScale scale;

    public ClipSegment(final Object sequenceKey, final double start, final double end)
    {
        // A zero-length segment (end equal to start) is allowed; its length is then 0.
        assert Checks.checkArgument(end >= start);
        this.sequenceKey = sequenceKey;
        this.start = start;
        this.end = end;
        // Each segment gets its own timing object and group list, captured by the container and
        // kept for the segment's life.
        final OwnedObject timing = new OwnedObject();
        final java.util.List<ChildGroup> groups = new java.util.ArrayList<ChildGroup>();
        this.container = new ClipContainer()
        {
            @Override
            public ClipGroups getGroups()
            {
                // Each call returns a new lambda, but every one of them exposes the same groups
                // list.
                return () -> groups;
            }

            @Override
            public OwnedObject getOwnedObject()
            {
                return timing;
            }
        };
    }

    /**
     * Package-private; while the timeline is null, getSlot gives -1 and getTrack and
     * getMasterSettings give null.
     */
    void setTimeline(final LaneTimeline timeline)
    {
        this.timeline = timeline;
    }

    @Override
    public LaneTimeline getTimeline()
    {
        return timeline;
    }

    /** The place of the segment among its lane's segments, or -1 while it is in none. */
    @Override
    public int getSlot()
    {
        // Computed from the lane's list on every call, so it follows any reordering of the
        // segments.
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

    @Override
    public double getLength()
    {
        return end - start;
    }

    /** A segment plays its content from its own start. */
    @Override
    public double getPlayStart()
    {
        return start;
    }

    /** A segment plays its content once, so its loop spans the segment and is not active. */
    @Override
    public LoopRange getLoop()
    {
        // For start 2 and end 6 the loop starts at 2 with length 4.
        return new LoopRange(this, start, end - start, false);
    }

    @Override
    public ParameterScale getScale()
    {
        return scale;
    }

    public void setScale(final ParameterScale scale)
    {
        this.scale = scale;
    }

    /** The master of the project of the lane the segment lies on, or null while it lies on none. */
    @Override
    public com.drarovan.flt.document.core.master.AutomationSettings getMasterSettings()
    {
        return timeline == null ? null : timeline.getProject();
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

    @Override
    public ClipContent getContent()
    {
        return content;
    }

    public void setContent(final ClipContent content)
    {
        this.content = content;
    }

    @Override
    public ClipContainer getContainer()
    {
        return container;
    }

    /** Whether the segment plays (on) or is muted (off). */
    @Override
    public boolean isToggled()
    {
        return toggled;
    }

    @Override
    public void setToggled(final boolean toggled)
    {
        this.toggled = toggled;
    }

    public void selectContent()
    {
        contentSelected = true;
    }

    public boolean isContentSelected()
    {
        return contentSelected;
    }

    @Override
    public void clearSelection()
    {
        contentSelected = false;
    }

    /** The semitones the segment plays its sequence transposed by. */
    @Override
    public int getTransposition()
    {
        return transposition;
    }

    @Override
    public void transpose(final int semitones)
    {
        // Shifts add up: transposing by 3 and then by -5 leaves -2.
        transposition += semitones;
    }

    /** The segment as it was when an edit kept it (see keepOriginal), else the segment itself. */
    @Override
    public Object getOriginal()
    {
        // Until keepOriginal has been called, the segment is its own original.
        return original != null ? original : this;
    }

    /** Keeps a copy of the segment's content timing, which an edit then measures its changes from. */
    public void keepOriginal()
    {
        // The copy takes the key and range only; content, scale, mute, selection and transposition
        // stay at a new segment's defaults. A second call replaces the first copy.
        original = new ClipSegment(sequenceKey, start, end);
        final OwnedObject from = container.getOwnedObject();
        final OwnedObject to = original.container.getOwnedObject();
        // Origin start, origin end and offset are set on the copy's own timing object, so the copy
        // keeps the values of this moment.
        to.getOriginStart().setValue(from.getOriginStart().getValue());
        to.getOriginEnd().setValue(from.getOriginEnd().getValue());
        to.getOffset().setValue(from.getOffset().getValue());
    }
}
