package unnamed;

/**
 * A node that can be copied as a base object of the model; the level between Component and
 * BaseObject6.
 */
public abstract class BaseObject extends Component
{
    protected BaseObject()
    {
    }

    public BaseObject copyBaseObject()
    {
        return (BaseObject) copyNode();
    }

    /**
     * The descriptor of the node's kind, as a base object type.
     */
    public BaseObjectType getBaseObjectType()
    {
        return (BaseObjectType) getParameterSource();
    }

    // ------------------------------------------------------------------ timing and automation lanes

    /** The parameter that places the object on the timeline: its position, end and loop. */
    public ParamValue getMainParam()
    {
        return mainParam;
    }

    public void setMainParam(final ParamValue mainParam)
    {
        this.mainParam = mainParam;
    }

    public double getStartOffset()
    {
        return startOffset;
    }

    public double getEndOffset()
    {
        return endOffset;
    }

    public void setOffsets(final double startOffset, final double endOffset)
    {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    public java.util.List getAbsoluteLanes()
    {
        // A read-only view. Lanes change only through the add and remove methods below.
        return java.util.Collections.unmodifiableList(absoluteLanes);
    }

    /** The absolute lanes that follow the track rather than the object's own loop. */
    public java.util.List getTrackAbsoluteLanes()
    {
        return java.util.Collections.unmodifiableList(trackAbsoluteLanes);
    }

    public java.util.List getAdditiveLanes()
    {
        return java.util.Collections.unmodifiableList(additiveLanes);
    }

    public java.util.List getMultiplicativeLanes()
    {
        return java.util.Collections.unmodifiableList(multiplicativeLanes);
    }

    public int getAbsoluteCount()
    {
        return absoluteLanes.size();
    }

    public int getTrackCount()
    {
        return trackAbsoluteLanes.size();
    }

    /** The child nodes that carry automation. */
    public java.util.List getChildren()
    {
        final java.util.List<ClipChild> children = new java.util.ArrayList<>();
        for (final Object child : getChildNodes())
        {
            // Only ClipChild nodes are counted; other children are skipped.
            if (child instanceof ClipChild)
                children.add((ClipChild) child);
        }
        return children;
    }

    /** The lanes of the mode; absolute lanes include the track's when includeTrack is set. */
    public java.util.List getLanesOf(final AutomationMode mode, final boolean includeTrack)
    {
        final java.util.List<AutomationLane> lanes = new java.util.ArrayList<>();
        // Any mode other than these three gives an empty list.
        if (mode == AutomationMode.ABSOLUTE)
        {
            lanes.addAll(absoluteLanes);
            // The track's lanes come after the object's own, so a search finds the object's own
            // lanes first.
            if (includeTrack)
                lanes.addAll(trackAbsoluteLanes);
        }
        else if (mode == AutomationMode.ADDITIVE)
            lanes.addAll(additiveLanes);
        else if (mode == AutomationMode.MULTIPLICATIVE)
            lanes.addAll(multiplicativeLanes);
        return lanes;
    }

    /** Every lane, of any mode, that automates the parameter. */
    public java.util.List getLanesFor(final com.drarovan.flt.document.core.master.ParamRef param)
    {
        final java.util.List<AutomationLane> lanes = new java.util.ArrayList<>();
        // Every mode is searched, with the track's absolute lanes always included.
        for (final AutomationMode mode : AutomationMode.values())
        {
            for (final Object lane : getLanesOf(mode, true))
            {
                // Lanes with no target are skipped.
                if (((AutomationLane) lane).getTarget() != null && ((AutomationLane) lane).getTarget().matches(param))
                    lanes.add((AutomationLane) lane);
            }
        }
        return lanes;
    }

    /**
     * The lane of the mode that automates the parameter, or null; with rebind set, absolute lanes
     * that follow the track are searched too.
     */
    public AutomationLane findLane(final com.drarovan.flt.document.core.master.ParamRef param, final AutomationMode mode, final boolean rebind)
    {
        // The first match in list order wins; without rebind, the track's lanes are never
        // searched.
        for (final Object lane : getLanesOf(mode, rebind))
        {
            final AutomationLane candidate = (AutomationLane) lane;
            if (candidate.getTarget() != null && candidate.getTarget().matches(param))
                return candidate;
        }
        return null;
    }

    public int indexOfAbsolute(final AbsoluteLane lane)
    {
        return absoluteLanes.indexOf(lane);
    }

    public int indexOfTrackAbsolute(final AbsoluteLane lane)
    {
        return trackAbsoluteLanes.indexOf(lane);
    }

    public void addAbsoluteLaneEntry(final AbsoluteLane lane)
    {
        // A lane may appear only once in each list, but the same lane may still be in both
        // absolute lists.
        assert Preconditions.check(lane != null && !absoluteLanes.contains(lane));
        absoluteLanes.add(lane);
        markDirty();
    }

    public void addTrackAbsoluteLaneEntry(final AbsoluteLane lane)
    {
        assert Preconditions.check(lane != null && !trackAbsoluteLanes.contains(lane));
        trackAbsoluteLanes.add(lane);
        markDirty();
    }

    public void addAdditiveLane(final AdditiveLane lane)
    {
        additiveLanes.add(lane);
        markDirty();
    }

    public void addMultiplicativeLane(final MultiplicativeLane lane)
    {
        multiplicativeLanes.add(lane);
        markDirty();
    }

    /**
     * Adds an absolute lane that runs from start to end on the scale, starting at the value, which
     * is kept within min and max.
     */
    public AbsoluteLane addAbsoluteLane(final double min, final double max, final double value, final double start, final double end,
                                        final ScaleContext scale)
    {
        assert Preconditions.check(min <= max);
        // The value is kept within min and max: with a min of 0 and a max of 1, a value of 1.4
        // starts the lane at 1.
        final AbsoluteLane lane = new AbsoluteLane(null, new ParamValue(start, end), null);
        lane.setInitialValue(Math.max(min, Math.min(max, value)));
        lane.setScale(scale);
        // Added through the checked path, so duplicates are refused and the object is marked
        // dirty.
        addAbsoluteLaneEntry(lane);
        return lane;
    }

    public void removeAbsoluteLane(final AbsoluteLane lane, final boolean notify)
    {
        removeFrom(absoluteLanes, lane, notify);
    }

    public void removeTrackAbsoluteLane(final AbsoluteLane lane, final boolean notify)
    {
        removeFrom(trackAbsoluteLanes, lane, notify);
    }

    public void removeAdditiveLane(final AdditiveLane lane, final boolean notify)
    {
        removeFrom(additiveLanes, lane, notify);
    }

    public void removeMultiplicativeLane(final MultiplicativeLane lane, final boolean notify)
    {
        removeFrom(multiplicativeLanes, lane, notify);
    }

    /** Takes the lane out of whichever lane list holds it. */
    public void removeLane(final AutomationLane lane, final boolean notify)
    {
        // Every list is tried, so a lane held in two lists leaves both.
        removeFrom(absoluteLanes, lane, notify);
        removeFrom(trackAbsoluteLanes, lane, notify);
        removeFrom(additiveLanes, lane, notify);
        removeFrom(multiplicativeLanes, lane, notify);
    }

    private void removeFrom(final java.util.List<? extends AutomationLane> lanes, final AutomationLane lane, final boolean notify)
    {
        // The object is marked dirty only when the lane was present and notify is set. Only the
        // first occurrence is removed.
        if (lanes.remove(lane) && notify)
            markDirty();
    }

    private ParamValue mainParam;
    private double startOffset;
    private double endOffset;
    private final java.util.List<AbsoluteLane> absoluteLanes = new java.util.ArrayList<>();
    private final java.util.List<AbsoluteLane> trackAbsoluteLanes = new java.util.ArrayList<>();
    private final java.util.List<AdditiveLane> additiveLanes = new java.util.ArrayList<>();
    private final java.util.List<MultiplicativeLane> multiplicativeLanes = new java.util.ArrayList<>();
}
