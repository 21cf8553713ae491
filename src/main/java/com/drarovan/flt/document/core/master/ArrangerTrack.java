package com.drarovan.flt.document.core.master;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.DocumentNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ArrangerLane;
import unnamed.AutomatedParameter;
import unnamed.ChannelType;
import unnamed.TrackChannel;
import unnamed.TrackItem;

/**
 * A track of the arranger: a lane of clips or a group of tracks, in the tree of groups under the
 * document's master. Its channel decides whether its clips take fades.
 */
public abstract class ArrangerTrack extends AbstractNode implements TrackItem, TrackNode, com.drarovan.flt.document.core.iface.ParentRef,
    unnamed.ChildRef
{
    private final TrackChannel channel;
    private final List<AutomatedParameter> automatedParameters = new ArrayList<>();
    private unnamed.ClipCollection clips;
    /**
     * -1 means no stop position was set, and getStopPosition reports it as such.
     */
    private int stopPosition = -1;
    private boolean stopping;
    private final unnamed.PopupHost popupHost = new unnamed.PopupHost();

    protected ArrangerTrack(final ChannelType type)
    {
        this.channel = new TrackChannel(type);
    }

    @Override
    public TrackChannel getChannel()
    {
        return channel;
    }

    /** The lane whose clips the track shows. */
    public abstract ArrangerLane getLane();

    /** The group the track lies in, or null for the root group. */
    public GroupTrack getParentGroup()
    {
        // Any parent that is not a GroupTrack, or no parent at all, gives null.
        return getParentNode() instanceof GroupTrack ? (GroupTrack) getParentNode() : null;
    }

    /** The master of the document the track belongs to, or null while it belongs to none. */
    public AutomationSettings getProject()
    {
        // Walks every ancestor, not only the parent, because groups may lie between the track and
        // the master.
        for (AbstractNode node = getParentNode(); node != null; node = node.getParentNode())
        {
            if (node instanceof AutomationSettings)
                return (AutomationSettings) node;
        }
        return null;
    }

    /** True when the other track is a group that holds this one, directly or in a subgroup. */
    public boolean isInside(final ArrangerTrack other)
    {
        // Starts from the parent group, so a track is never inside itself.
        for (GroupTrack group = getParentGroup(); group != null; group = group.getParentGroup())
        {
            if (group == other)
                return true;
        }
        return false;
    }

    /** The parameters of the track that have automation. */
    public List<AutomatedParameter> getAutomatedParameters()
    {
        // A read-only view; additions go through addAutomatedParameter.
        return Collections.unmodifiableList(automatedParameters);
    }

    public void addAutomatedParameter(final AutomatedParameter parameter)
    {
        automatedParameters.add(parameter);
    }

    /** Sets the position the track stops at, and whether it stops there or only moves its stop. */
    @Override
    public void setStopPosition(final int position, final boolean stop)
    {
        this.stopPosition = position;
        this.stopping = stop;
    }

    /** The position the track stops at, or -1 when none was set. */
    public int getStopPosition()
    {
        return stopPosition;
    }

    /** True when the track stops at its stop position rather than only moving it. */
    public boolean isStopping()
    {
        return stopping;
    }

    /** The tracks under this one: none, unless the track is a group. */
    @Override
    public TrackList childTracks()
    {
        // A new empty list on each call.
        return new TrackList("children", Collections.<TrackNode>emptyList());
    }

    @Override
    public unnamed.PopupHost popupHost()
    {
        return popupHost;
    }

    /** The clip items on the track, in the settings of the track's project. */
    @Override
    public unnamed.ClipCollection getClips()
    {
        // Made on the first call, with the project the track belongs to at that moment; later
        // calls return the same collection.
        if (clips == null)
            clips = new unnamed.ClipCollection(getProject());
        return clips;
    }
}
