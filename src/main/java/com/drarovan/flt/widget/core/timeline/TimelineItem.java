package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

import unnamed.AbstractItem;
import unnamed.BaseObject6;
import unnamed.BaseObjectKind;
import unnamed.Component;
import unnamed.Context2;
import unnamed.CopyView;
import unnamed.NodeFacet;
import unnamed.ParameterSource3;
import unnamed.ParameterType9;
import unnamed.TypeInfo2;

/**
 * Node base of the timeline items that sit in a host: each gives its owner (the descriptor of its
 * kind) and its host (the item it belongs to; the item itself unless a subclass names another) at
 * every level of the node hierarchy. An item is its own model.
 */
public abstract class TimelineItem extends TimelineElement
{
	protected TimelineItem()
	{
	}

	@Override
	public ItemModel getItemModel()
	{
		// An item is its own model, so the item model never differs from the item.
		return this;
	}

	public ParameterType9 getContainerOwner()
	{
		// Each owner getter casts the same parameter source to the type of its level; a source
		// lacking that type throws ClassCastException.
		return (ParameterType9) getParameterSource();
	}

	public Container getContainerHost()
	{
		return getTimelineItemHost();
	}

	public TimelineItemKind getTimelineItemOwner()
	{
		return (TimelineItemKind) getParameterSource();
	}

	public TimelineItem getTimelineItemHost()
	{
		// All the other host getters go through this one, so overriding it changes them all.
		return this;
	}

	public TimelineNodeKind getTimelineNodeOwner()
	{
		return (TimelineNodeKind) getParameterSource();
	}

	public TimelineNode getTimelineNodeHost()
	{
		return getTimelineItemHost();
	}

	public TimelineElementKind getTimelineElementOwner()
	{
		return (TimelineElementKind) getParameterSource();
	}

	public TimelineElement getTimelineElementHost()
	{
		return getTimelineItemHost();
	}

	public NodeFacet getItemOwner()
	{
		return (NodeFacet) getParameterSource();
	}

	public AbstractItem getItemHost()
	{
		return getTimelineItemHost();
	}

	public BaseObjectKind getBaseObjectOwner()
	{
		return (BaseObjectKind) getParameterSource();
	}

	public BaseObject6 getBaseObjectHost()
	{
		return getTimelineItemHost();
	}

	public Context2 getComponentOwner()
	{
		return (Context2) getParameterSource();
	}

	public Component getComponentHost()
	{
		return getTimelineItemHost();
	}

	public TypeInfo2 getCopyViewOwner()
	{
		return (TypeInfo2) getParameterSource();
	}

	public CopyView getCopyViewHost()
	{
		return getTimelineItemHost();
	}

	public AbstractNode getNodeHost()
	{
		return getTimelineItemHost();
	}

	public ParameterSource3 getNodeOwner()
	{
		return (ParameterSource3) getParameterSource();
	}
}
