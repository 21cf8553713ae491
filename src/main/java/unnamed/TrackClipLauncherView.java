package unnamed;

/**
 * The clip launcher view of one track.
 */
public class TrackClipLauncherView extends Component
{
    private final ValueLike track;
    private boolean focused;
    private boolean cursorActive;
    private boolean clipLauncherEnabled;

    public TrackClipLauncherView(final ValueLike track)
    {
        assert Preconditions.check(track != null);
        this.track = track;
    }

    /** The track the view shows. */
    public ValueLike getTrack()
    {
        return this.track;
    }

    /** Whether the view shows the editor's focused track; a change repaints it. */
    public void setFocused(final boolean focused)
    {
        if (this.focused != focused)
        {
            this.focused = focused;
            markDirty();
        }
    }

    public boolean isFocused()
    {
        return this.focused;
    }

    /** Whether the launcher cursor is on this track; a change repaints it. */
    public void setCursorActive(final boolean cursorActive)
    {
        if (this.cursorActive != cursorActive)
        {
            this.cursorActive = cursorActive;
            markDirty();
        }
    }

    public boolean isCursorActive()
    {
        return this.cursorActive;
    }

    /** Whether the lane holding the view has its clip launcher switched on; a change repaints it. */
    public void setClipLauncherEnabled(final boolean clipLauncherEnabled)
    {
        if (this.clipLauncherEnabled != clipLauncherEnabled)
        {
            this.clipLauncherEnabled = clipLauncherEnabled;
            markDirty();
        }
    }

    public boolean isClipLauncherEnabled()
    {
        return this.clipLauncherEnabled;
    }

    /** Marks the view for repainting after its track changed. */
    public void refresh()
    {
        markDirty();
    }
}
