package unnamed;

/**
 * Creates the clip launcher view of a track for the controller that edits its clips.
 */
public class TrackLauncherFactory
{
    private final ClipSelectionEditor controller;
    private final ValueLike track;

    public TrackLauncherFactory(final ClipSelectionEditor controller, final ValueLike track)
    {
        // Checked only with assertions enabled; otherwise null arguments are stored as given.
        assert Preconditions.check(controller != null && track != null);
        this.controller = controller;
        this.track = track;
    }

    public ClipSelectionEditor getController()
    {
        return this.controller;
    }

    /** A new launcher view of the track. */
    public TrackClipLauncherView create()
    {
        // Each call makes a new view, and the view gets only the track, not the controller.
        return new TrackClipLauncherView(this.track);
    }
}
