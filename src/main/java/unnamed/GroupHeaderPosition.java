package unnamed;

import com.drarovan.flt.document.core.master.GroupTrack;

/**
 * The edit cursor standing on the header of a group track.
 */
public class GroupHeaderPosition extends GroupTrackPosition
{
    /**
     * Never equal to a footer position on the same group, since the classes differ.
     */
    public GroupHeaderPosition(final GroupTrack group)
    {
        super(group);
    }
}
