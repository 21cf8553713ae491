package unnamed;

import com.drarovan.flt.document.core.iface.ParentRef;

/**
 * The frame of a component that shows something of a track, keeping the track it belongs to.
 */
public class TrackFrame extends PaddedFrame
{
    public static TrackFrame wrap(final Component content, final ParentRef track)
    {
        assert Preconditions.check(content != null && track != null);
        final TrackFrame frame = new TrackFrame(track);
        // Initialised before its content is set.
        frame.initComponent();
        frame.setFrameContent(content);
        return frame;
    }

    private final ParentRef track;

    protected TrackFrame(final ParentRef track)
    {
        // The track is fixed at creation; wrap rejects null by assertion.
        this.track = track;
    }

    public ParentRef getTrack()
    {
        return track;
    }
}
