package unnamed;

import com.drarovan.flt.document.core.master.GroupTrack;

/**
 * The edit cursor standing on the header of a group track.
 */
public class GroupHeaderPosition implements TimePosition
{
    private final GroupTrack group;

    public GroupHeaderPosition(final GroupTrack group)
    {
        assert Checks.checkArgument(group != null);
        this.group = group;
    }

    public GroupTrack getGroup()
    {
        return group;
    }

    @Override
    public boolean equals(final Object other)
    {
        return other instanceof GroupHeaderPosition && ((GroupHeaderPosition) other).group == group;
    }

    @Override
    public int hashCode()
    {
        return System.identityHashCode(group);
    }
}
