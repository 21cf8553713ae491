package unnamed;

/**
 * The clip launcher view of one track.
 */
public class TrackClipLauncherView extends Component
{
    private final ValueLike track;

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
}
