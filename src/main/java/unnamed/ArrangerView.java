package unnamed;

import com.drarovan.flt.document.core.master.ArrangerTrack;
import com.drarovan.flt.document.core.master.GroupTrack;

import java.util.ArrayList;
import java.util.List;

/**
 * The arranger of a document as its time selection sees it: the tracks in the order shown, and the
 * edit cursor.
 */
public class ArrangerView
{
    private final Document document;
    private final EditCursor editCursor = new EditCursor();

    public ArrangerView(final Document document)
    {
        assert Checks.checkArgument(document != null);
        this.document = document;
    }

    public Document getDocument()
    {
        return document;
    }

    public EditCursor getEditCursor()
    {
        return editCursor;
    }

    /** The tracks in the order shown; with visibleOnly, the tracks inside collapsed groups are left out. */
    public List<ArrangerTrack> getTracks(final boolean visibleOnly)
    {
        final List<ArrangerTrack> tracks = new ArrayList<>();
        // The root group itself never appears in the list, only what it holds.
        collect(document.getRootGroup(), visibleOnly, tracks);
        return tracks;
    }

    private static void collect(final GroupTrack group, final boolean visibleOnly, final List<ArrangerTrack> tracks)
    {
        for (final ArrangerTrack track : group.getChildren())
        {
            // A group is added before its members, so every group precedes its contents. A
            // collapsed group is still listed; only its members are dropped.
            tracks.add(track);
            // Without visibleOnly, every nested group is entered whether collapsed or not.
            if (track instanceof GroupTrack && !(visibleOnly && ((GroupTrack) track).isCollapsed()))
                collect((GroupTrack) track, visibleOnly, tracks);
        }
    }
}
