package com.drarovan.flt.document.core.master;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ArrangerLane;
import unnamed.ChannelType;
import unnamed.GroupContent;
import unnamed.GroupFooterPosition;
import unnamed.GroupHeaderPosition;
import unnamed.TimePosition;
import unnamed.TrackPosition;

/**
 * A group of arranger tracks, with a timeline of its own that edits keep in step with its lanes.
 */
public class GroupTrack extends ArrangerTrack
{
    private final List<ArrangerTrack> children = new ArrayList<>();
    private final GroupContent content = new GroupContent();
    private boolean collapsed;

    public GroupTrack()
    {
        super(ChannelType.AUDIO);
    }

    /** Puts the track into this group, after its other tracks. */
    public void addTrack(final ArrangerTrack track)
    {
        track.setParent(null, this);
        children.add(track);
    }

    public List<ArrangerTrack> getChildren()
    {
        return Collections.unmodifiableList(children);
    }

    /** The group's tracks, from top to bottom. */
    @Override
    public TrackList childTracks()
    {
        return new TrackList("children", children);
    }

    /** The lanes of the group and of its subgroups, in their order. */
    public List<ArrangerLane> getLanes()
    {
        final List<ArrangerLane> lanes = new ArrayList<>();
        for (final ArrangerTrack child : children)
        {
            if (child instanceof GroupTrack)
                lanes.addAll(((GroupTrack) child).getLanes());
            else
                lanes.add((ArrangerLane) child);
        }
        return lanes;
    }

    /** The group's first lane, or null when it holds none. */
    @Override
    public ArrangerLane getLane()
    {
        final List<ArrangerLane> lanes = getLanes();
        return lanes.isEmpty() ? null : lanes.get(0);
    }

    public GroupContent getGroupContent()
    {
        return content;
    }

    public boolean isCollapsed()
    {
        return collapsed;
    }

    public void setCollapsed(final boolean collapsed)
    {
        this.collapsed = collapsed;
    }

    /**
     * The positions the edit cursor steps through in the group: its header, each track (and the
     * positions of each expanded subgroup), and its footer. The root group has no header or footer.
     */
    public List<TimePosition> getCursorPositions(final boolean forRoot)
    {
        final List<TimePosition> positions = new ArrayList<>();
        if (!forRoot)
            positions.add(new GroupHeaderPosition(this));
        for (final ArrangerTrack child : children)
        {
            positions.add(new TrackPosition(child));
            if (child instanceof GroupTrack && !((GroupTrack) child).isCollapsed())
                positions.addAll(((GroupTrack) child).getCursorPositions(false));
        }
        if (!forRoot)
            positions.add(new GroupFooterPosition(this));
        return positions;
    }
}
