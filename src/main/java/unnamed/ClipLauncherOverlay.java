package unnamed;

/**
 * The overlay of a clip launcher lane: while attached, the lane's stop/record buttons are enabled
 * and the lane is repainted with the session's state.
 */
public class ClipLauncherOverlay
{
    private final ClipLauncherTrackLane lane;
    private final ClipLauncherSession session;
    private boolean attached;

    public ClipLauncherOverlay(final ClipLauncherTrackLane lane, final ClipLauncherSession session)
    {
        assert lane != null && session != null;
        this.lane = lane;
        this.session = session;
        // Only a lane that allows overlays gets one attached; otherwise the overlay stays detached
        // and never touches the buttons.
        if (lane.isOverlayAllowed())
        {
            attached = true;
            setButtonsEnabled(true);
        }
    }

    public ClipLauncherSession getSession()
    {
        return session;
    }

    public boolean isAttached()
    {
        return attached;
    }

    /** Takes the overlay off the lane; the lane's stop/record buttons are disabled. */
    public void detach()
    {
        // The flag makes detach repeatable: a second call, or a call on an overlay never attached,
        // leaves the buttons alone.
        if (attached)
        {
            attached = false;
            setButtonsEnabled(false);
        }
    }

    private void setButtonsEnabled(final boolean enabled)
    {
        ComponentLookup.forEach(lane, StopRecButtonView.class, button -> button.setEnabled(enabled));
        // The lane is marked for repaint after every button on it has been updated.
        lane.markDirty();
    }
}
