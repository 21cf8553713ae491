package unnamed;

import com.drarovan.flt.document.core.master.TrackList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Clips grouped on a track list so that they are edited together over the group's span.
 */
public interface ClipGroup
{
    double getStart();

    double getEnd();

    List<Owner> getClips();

    /** The members of the group: clips and nested groups. */
    Collection getMembers();

    boolean isLocked();

    TrackList getTrackList();

    /** Adds the clips of the group to the set. */
    default void addClipsTo(final Set set)
    {
        // Since the target is a set, a clip that is already in it is not added twice.
        set.addAll(getClips());
    }
}
