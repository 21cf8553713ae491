package unnamed;

/**
 * The events that lie on a track; they take fades unless the track's channel is an instrument's.
 */
public class TrackEventContainer extends EventContainer
{
    private final TrackItem track;

    public TrackEventContainer(final TrackItem track)
    {
        // A track is required; the assertion rejects null.
        assert Checks.checkArgument(track != null);
        this.track = track;
    }

    public TrackItem getTrack()
    {
        return track;
    }
}
