package unnamed;

import com.drarovan.flt.document.core.iface.ParentRef;

/**
 * What the mixer's channel panels show: a strip for the track and one for each of its child
 * tracks, filling the panel's width, with nothing ahead of the child tracks.
 */
public class ChannelStripSpec implements PanelSpec
{
    /** The height of a track's strip. */
    public static final long STRIP_HEIGHT = 4L;

    @Override
    public Component buildContent(final ParentRef track, final MixerContext mixer)
    {
        // Null arguments are caught only with assertions on. The arguments are not used otherwise.
        assert Preconditions.check(track != null && mixer != null);
        // Each call makes a new strip. Parent and child tracks get the same height.
        return ColorStrip.create(STRIP_HEIGHT);
    }

    @Override
    public Component buildContent(final ChildRef track, final MixerContext mixer)
    {
        assert Preconditions.check(track != null && mixer != null);
        return ColorStrip.create(STRIP_HEIGHT);
    }

    @Override
    public Alignment alignment()
    {
        return Alignment.FILL;
    }

    @Override
    public Component extraContent()
    {
        // Null means nothing is placed ahead of the child tracks.
        return null;
    }
}
