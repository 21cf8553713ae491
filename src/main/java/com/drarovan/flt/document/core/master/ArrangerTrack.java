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
public abstract class ArrangerTrack extends AbstractNode implements TrackItem, TrackNode
{
    private final TrackChannel channel;
    private final List<AutomatedParameter> automatedParameters = new ArrayList<>();
    private unnamed.ClipCollection clips;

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
        return getParentNode() instanceof GroupTrack ? (GroupTrack) getParentNode() : null;
    }

    /** The master of the document the track belongs to, or null while it belongs to none. */
    public AutomationSettings getProject()
    {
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
        return Collections.unmodifiableList(automatedParameters);
    }

    public void addAutomatedParameter(final AutomatedParameter parameter)
    {
        automatedParameters.add(parameter);
    }

    /** The clip items on the track, in the settings of the track's project. */
    @Override
    public unnamed.ClipCollection getClips()
    {
        if (clips == null)
            clips = new unnamed.ClipCollection(getProject());
        return clips;
    }
}
