package com.drarovan.flt.document.core.master;

import com.drarovan.flt.document.core.iface.clipboard.track.TrackHeaderInsertionPoint;

/**
 * A place among the track headers of a group: the index its pasted tracks go in at.
 */
public class TrackHeaderPosition implements TrackHeaderInsertionPoint
{
    private final GroupTrack group;
    private final int index;

    public TrackHeaderPosition(final GroupTrack group, final int index)
    {
        // The index may equal the child count, which puts pasted tracks after the last child. The
        // check runs only when assertions are enabled.
        assert Preconditions.check(group != null && index >= 0 && index <= group.getChildren().size());
        this.group = group;
        this.index = index;
    }

    @Override
    public GroupTrack getTarget()
    {
        return group;
    }

    @Override
    public int getIndex()
    {
        return index;
    }
}
