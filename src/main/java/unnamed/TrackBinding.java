package unnamed;

import com.drarovan.flt.document.core.iface.ParentRef;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.core.ValueProperty;

import java.util.function.Consumer;

/**
 * Binds a sink to a track of the mixer: shows the content the sink builds, and holds the track's
 * target state (whether its child tracks are shown) that the sink's source follows.
 */
public class TrackBinding extends PaddedFrame
{
    private final ParentRef track;
    private final Sequence sink;
    private final ValueProperty target;
    /**
     * Kept in a field so that release removes the same listener instance that was added.
     */
    private final Consumer<Component> contentListener = this::setFrameContent;
    private boolean released;

    protected TrackBinding(final ParentRef track, final Sequence sink, final boolean shown)
    {
        assert Preconditions.check(track != null && sink != null);
        this.track = track;
        this.sink = sink;
        this.target = new ValueProperty(this, shown);
        // The listener is added before the current content is shown, so a change in between is
        // still applied.
        sink.addContentListener(contentListener);
        setFrameContent(sink.getContent());
    }

    public ParentRef getTrack()
    {
        return track;
    }

    public Sequence getSink()
    {
        return sink;
    }

    /** Whether the track's child tracks are shown: a Boolean. */
    public Property target()
    {
        return target;
    }

    /** Stops showing what the sink builds. */
    public void release()
    {
        // A second release does nothing, so the listener is removed only once.
        if (!released)
        {
            released = true;
            sink.removeContentListener(contentListener);
        }
    }

    public boolean isReleased()
    {
        return released;
    }
}
