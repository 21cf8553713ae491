package unnamed;

/**
 * The device chain view of one track, in a lane of track views.
 */
public class TrackChainDeviceView extends Component
{
    private final TrackItem ref;

    public TrackChainDeviceView(final TrackItem ref)
    {
        // A view always has a track; null is rejected by assertion.
        assert Preconditions.check(ref != null);
        this.ref = ref;
    }

    /** The track whose devices the view shows. */
    public TrackItem getRef()
    {
        return ref;
    }
}
