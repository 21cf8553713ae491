package com.drarovan.flt.document.core.master;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.drarovan.flt.document.core.iface.clipboard.track.TrackHeaderClipboardData;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackHeaderInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackHeaderTarget;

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
public class GroupTrack extends ArrangerTrack implements TrackHeaderTarget, unnamed.ChannelRack
{
    /**
     * Holds the direct tracks only, from top to bottom; each subgroup holds its own tracks.
     */
    private final List<ArrangerTrack> children = new ArrayList<>();
    /**
     * The grid is built with this group as its owner.
     */
    private final unnamed.ChannelGrid channelGrid = new unnamed.ChannelGrid(this);
    private final GroupContent content = new GroupContent();
    private boolean collapsed;

    public GroupTrack()
    {
        super(ChannelType.AUDIO);
    }

    /** Puts the track into this group, after its other tracks. */
    public void addTrack(final ArrangerTrack track)
    {
        // Index children.size() appends, so the track goes last.
        addTrack(children.size(), track);
    }

    /** Puts the track into this group at the index of its tracks. */
    public void addTrack(final int index, final ArrangerTrack track)
    {
        track.setParent(null, this);
        // The index must lie in 0..size of the group's tracks, as for List.add.
        children.add(index, track);
    }

    /** Pastes the track headers of the data among the group's tracks, at the index. */
    public void paste(final TrackHeaderClipboardData data, final int index)
    {
        // Pastes through an insert action at this group's position rather than adding to the list
        // directly.
        new TrackHeaderInsertAction(data, new TrackHeaderPosition(this, index)).execute(null);
    }

    /** Puts the tracks of the data in at the point, in their order. */
    @Override
    public void insert(final TrackHeaderClipboardData data, final TrackHeaderInsertionPoint point, final int mode)
    {
        // Tracks go in from the point's index upward, so pasting A and B at 2 puts them at 2 and
        // 3.
        int index = point.getIndex();
        // Every track of the data must be an ArrangerTrack, or the cast throws.
        for (final Object track : data.getTracks())
            addTrack(index++, (ArrangerTrack) track);
    }

    /** The sixteen channel slots of the group. */
    @Override
    public unnamed.ChannelGrid getChannelGrid()
    {
        return channelGrid;
    }

    /** A channel put into a slot of the group's grid comes in as a new track, pasted after the group's tracks. */
    @Override
    public void addChannel(final unnamed.Channel channel)
    {
        // A group with no parent group takes a main track, and a nested group takes a grouped
        // track.
        final unnamed.TrackKind kind = getParentGroup() == null ? unnamed.TrackKind.MAIN_TRACK : unnamed.TrackKind.GROUPED_TRACK;
        // Pasted at children.size(), so the new track lands after the group's current tracks.
        paste(new TrackHeaders(List.of(new ArrangerLane(kind, ChannelType.AUDIO))), children.size());
    }

    public List<ArrangerTrack> getChildren()
    {
        // A read-only view that follows later changes but cannot be changed through.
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
        // Depth-first order: a subgroup's lanes sit where the subgroup sits among its siblings.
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
        // With nested groups, this is the first lane found depth-first, which may sit inside a
        // subgroup.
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
            // A collapsed subgroup shows only its own track position, and its inside is skipped.
            if (child instanceof GroupTrack && !((GroupTrack) child).isCollapsed())
                positions.addAll(((GroupTrack) child).getCursorPositions(false));
        }
        if (!forRoot)
            positions.add(new GroupFooterPosition(this));
        return positions;
    }
}
