package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Base of the slots bound to a track: the track's data is the context the slot lives in.
 */
public abstract class TrackSlotBase extends AbstractNode
{
    protected TrackSlotBase()
    {
    }

    /** Binds the slot to the track. */
    protected void initializeWith(final TrackData track)
    {
        assert Preconditions.check(track != null);
        this.track = track;
    }

    /** Called once the slot is bound, before its creation finishes. */
    protected void afterInit()
    {
        initialize();
    }

    /** Completes the creation of the slot. */
    protected void finishCreation()
    {
        // Creation can finish only after initializeWith has bound a track.
        assert Preconditions.check(track != null);
        created = true;
    }

    @Override
    public boolean isInitialized()
    {
        // Counts as initialized only after finishCreation, and only when the base node is
        // initialized too.
        return created && super.isInitialized();
    }

    /** The track the slot is bound to. */
    public Object getParentContext()
    {
        return track;
    }

    private TrackData track;
    private boolean created;
}
