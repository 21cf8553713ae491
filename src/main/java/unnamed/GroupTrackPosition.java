package unnamed;

import com.drarovan.flt.document.core.master.GroupTrack;

/**
 * Base of the edit cursor places that belong to a group track as a whole; two are equal when they
 * are of the same kind and stand on the same group.
 */
public abstract class GroupTrackPosition implements TimePosition
{
    private final GroupTrack group;

    protected GroupTrackPosition(final GroupTrack group)
    {
        // A null group fails here only when assertions are enabled.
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
        // The group is compared by identity, not equals; the hash code uses identity to match.
        return other != null && other.getClass() == getClass() && ((GroupTrackPosition) other).group == group;
    }

    @Override
    public int hashCode()
    {
        return System.identityHashCode(group);
    }
}
