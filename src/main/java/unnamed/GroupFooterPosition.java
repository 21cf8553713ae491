package unnamed;

import com.drarovan.flt.document.core.master.GroupTrack;

/**
 * The edit cursor standing on the footer of a group track.
 */
public class GroupFooterPosition extends GroupTrackPosition
{
    /**
     * Never equal to a header position on the same group, since the classes differ.
     */
    public GroupFooterPosition(final GroupTrack group)
    {
        super(group);
    }
}
