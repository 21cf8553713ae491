package unnamed;

import com.drarovan.flt.document.core.master.ArrangerTrack;
import com.drarovan.ramona.core.AbstractNode;

/**
 * A node of the content of an arranger track.
 */
public class TrackContentNode extends AbstractNode
{
    private final ArrangerTrack track;

    public TrackContentNode(final ArrangerTrack track)
    {
        // Stored as given, with no null check.
        this.track = track;
    }

    public ArrangerTrack getTrack()
    {
        return track;
    }
}
