package unnamed;

/**
 * How a track is laid out in its lane: its size and the component it is placed in.
 */
public class TrackLayout
{
    private TrackSize size;
    private final LayoutTarget target;

    public TrackLayout(final TrackSize size, final LayoutTarget target)
    {
        // Size must never be null, and the setter keeps the same rule; the target is not checked.
        assert size != null;
        this.size = size;
        this.target = target;
    }

    public TrackSize getSize()
    {
        return size;
    }

    public void setSize(final TrackSize size)
    {
        assert size != null;
        this.size = size;
    }

    public LayoutTarget getTarget()
    {
        return target;
    }
}
