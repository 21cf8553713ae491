package unnamed;

/**
 * Binds a view to the stop/record button of a track.
 */
public class StopRecButtonBinding
{
    private final StopRecButtonTrack track;

    public StopRecButtonBinding(final StopRecButtonTrack track)
    {
        // A null track fails here only when assertions are enabled.
        assert Preconditions.check(track != null);
        this.track = track;
    }

    /** The track whose button is bound. */
    public StopRecButtonTrack getTrack()
    {
        return this.track;
    }
}
