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
        // Repaints only when the state really changes.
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

    /**
     * Paints the view's frame in the lane: the cursor colour while the launcher cursor is on the
     * track, else the highlight while it is focused; nothing otherwise.
     */
    public void paint(final com.drarovan.graphics.Graphics graphics, final TrackGroupNode lane)
    {
        // Nothing is drawn unless the view is focused or has the cursor; clipLauncherEnabled plays
        // no part here.
        if (!this.focused && !this.cursorActive)
        {
            return;
        }
        // The axis across the lane; the frame is sized along it and spans the lane's full extent
        // the other way.
        final com.drarovan.base.geom.Orientation across = lane.getOrientation().transposed();
        // The view's start along that axis, in the lane's coordinates.
        final long start = ComponentLookup.componentCoordinate(this, 0L, lane, across);
        // Horizontal: x from start with the view's width, full lane height. Vertical: full lane
        // width, y from start with the view's height.
        final com.drarovan.base.geom.DoubleRectangle frame = across.isHorizontal()
            ? new com.drarovan.base.geom.DoubleRectangle(start, 0, sizeIn(across), lane.getBoundsHeight())
            : new com.drarovan.base.geom.DoubleRectangle(0, start, lane.getBoundsWidth(), sizeIn(across));
        // The cursor colour wins when the view is both focused and cursor-active; all four edges
        // are drawn.
        FrameBorderPainter.paint(this, graphics, frame, this.cursorActive ? Color.CURSOR : Color.HIGHLIGHT,
                                 java.util.EnumSet.allOf(com.drarovan.base.geom.Edge.class));
    }
}
