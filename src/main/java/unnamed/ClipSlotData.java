package unnamed;

/**
 * The launch state that a clip slot hands to its clip: the slot's properties, whether the clip
 * continues from the clip it replaces, and whether a start type and mode were given explicitly.
 */
public class ClipSlotData extends AbstractClipSlot implements TrackLane
{
    /**
     * Build through create rather than the constructor, so initialize runs before the data is
     * handed out.
     */
    public static ClipSlotData create()
    {
        final ClipSlotData data = new ClipSlotData();
        data.initialize();
        return data;
    }

    public ClipSlotData()
    {
    }

    public boolean isContinuing()
    {
        // Every accessor asserts that the data is accessible; with assertions off, the check is
        // skipped.
        assert isAccessible();
        return continuing;
    }

    public void setContinuing(final boolean continuing)
    {
        assert isAccessible();
        this.continuing = continuing;
    }

    /** True once a start type was set on this data. */
    public boolean hasStartType()
    {
        assert isAccessible();
        return startTypeGiven;
    }

    /** True once a mode was set on this data. */
    public boolean hasMode()
    {
        assert isAccessible();
        return modeGiven;
    }

    @Override
    protected void onStartTypeChanged(final StartType value)
    {
        super.onStartTypeChanged(value);
        // Set after the super call and never cleared, even if the start type is later set back.
        startTypeGiven = true;
    }

    @Override
    protected void onModeChanged(final ClipMode value)
    {
        super.onModeChanged(value);
        // Set after the super call and never cleared, even if the mode is later set back.
        modeGiven = true;
    }

    /** The automation points kept in the slot. */
    public java.util.List<AutomationPoint> getPoints()
    {
        assert isAccessible();
        // The live list is returned, so callers change the slot's points through it.
        return points;
    }

    /** The clip list the slot's clip plays in, or null. */
    public ClipList getClipList()
    {
        assert isAccessible();
        return clipList;
    }

    public void setClipList(final ClipList clipList)
    {
        assert isAccessible();
        this.clipList = clipList;
    }

    private final java.util.List<AutomationPoint> points = new java.util.ArrayList<>();
    private ClipList clipList;
    private boolean continuing;
    private boolean startTypeGiven;
    private boolean modeGiven;
}
