package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * The edit cursor standing on a track.
 */
public class TrackPosition implements TimePosition
{
    private final AbstractNode track;

    public TrackPosition(final AbstractNode track)
    {
        assert Checks.checkArgument(track != null);
        this.track = track;
    }

    public AbstractNode getTrack()
    {
        return track;
    }

    @Override
    public boolean equals(final Object other)
    {
        // Equal only for the very same track node, not by the node's equals. hashCode uses the
        // identity hash to agree with this.
        return other instanceof TrackPosition && ((TrackPosition) other).track == track;
    }

    @Override
    public int hashCode()
    {
        return System.identityHashCode(track);
    }
}
