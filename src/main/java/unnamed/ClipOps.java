package unnamed;

import com.drarovan.flt.document.core.master.ArrangerTrack;

/**
 * Opens clips for editing: the clip becomes the one the document's clip editor shows.
 */
public final class ClipOps
{
    private ClipOps()
    {
    }

    public static void applyClip(final Owner clip)
    {
        final ArrangerTrack track = clip.getTrack();
        // Each link is checked, so a clip with no track, project or document is left unopened
        // without error.
        if (track != null && track.getProject() != null && track.getProject().getDocument() != null)
            track.getProject().getDocument().setEditedClip(clip);
    }

    /** A group opens its first clip. */
    public static void applyGroup(final ClipGroup group)
    {
        // An empty group opens nothing.
        if (!group.getClips().isEmpty())
            applyClip(group.getClips().get(0));
    }
}
