package unnamed;

import com.drarovan.flt.document.core.iface.TrackNode;

/**
 * Where a lane is activated: the context key of the panel it sits in and the track that owns it.
 */
public final class ActivationContext
{
    private final ContextKey context;
    private final TrackNode owner;

    public ActivationContext(final ContextKey context, final TrackNode owner)
    {
        // The context key is required; the owning track is not checked and may be null.
        assert context != null;
        this.context = context;
        this.owner = owner;
    }

    public ContextKey getContext()
    {
        return context;
    }

    /** The track that owns the lane. */
    public TrackNode getOwner()
    {
        return owner;
    }
}
