package unnamed;

import com.drarovan.flt.document.core.master.ArrangerTrack;
import com.drarovan.flt.document.core.master.TrackNode;

/**
 * Finds the neighbours of a track in its document's track list.
 */
public final class TrackResolver
{
    private TrackResolver()
    {
    }

    public static TrackNode next(final TrackNode track, final boolean wrap)
    {
        return neighbour(track, false, wrap);
    }

    public static TrackNode previous(final TrackNode track, final boolean wrap)
    {
        return neighbour(track, true, wrap);
    }

    private static TrackNode neighbour(final TrackNode track, final boolean previous, final boolean wrap)
    {
        // Only an arranger track in a project has a track list. Any other track, or one outside a
        // project, has no neighbour.
        if (!(track instanceof ArrangerTrack) || ((ArrangerTrack) track).getProject() == null)
            return null;
        final com.drarovan.flt.document.core.master.TrackList list = ((ArrangerTrack) track).getProject().getDocument().getTrackList();
        final TrackNode other = list.neighbour(track, previous);
        // Without wrap, stepping past an end gives null. With wrap it goes round to the other end,
        // so a list of one track gives that track itself.
        if (other != null || !wrap)
            return other;
        return previous ? list.getLastTrack() : list.getFirstTrack();
    }
}
