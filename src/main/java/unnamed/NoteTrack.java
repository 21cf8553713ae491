package unnamed;

/**
 * A track that holds notes: its place among the tracks, its slot and the grid its notes snap to.
 */
public class NoteTrack
{
    /**
     * Only the grid can change; the place and the slot are fixed when the track is made.
     */
    private final int slot;
    private final TrackSlot trackSlot;
    private TimeGrid gridSetting;

    public NoteTrack(final int slot, final TrackSlot trackSlot, final TimeGrid gridSetting)
    {
        this.slot = slot;
        this.trackSlot = trackSlot;
        this.gridSetting = gridSetting;
    }

    /** The place of the track among the tracks. */
    public int getSlot()
    {
        return slot;
    }

    /** The slot the track sits in, or null when it sits in none. */
    public TrackSlot getTrackSlot()
    {
        return trackSlot;
    }

    /** The grid the notes of the track snap to. */
    public TimeGrid getGridSetting()
    {
        return gridSetting;
    }

    public void setGridSetting(final TimeGrid gridSetting)
    {
        this.gridSetting = gridSetting;
    }

    /** The settings of the track's grid. */
    public TimeGrid getSettings()
    {
        // Same as getGridSetting, so a grid set later is what this returns.
        return getGridSetting();
    }
}
