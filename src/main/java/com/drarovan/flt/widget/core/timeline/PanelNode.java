package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.DataObject;

import unnamed.AbstractItem;
import unnamed.ComponentNode;
import unnamed.ComponentNodeType;
import unnamed.DataObjectType;
import unnamed.ElementNode;
import unnamed.ElementNodeType;
import unnamed.ViewNode;
import unnamed.ViewNodeType;

/**
 * Node base of the panels of the timeline: items that are components, elements and data objects
 * of a view.
 */
public abstract class PanelNode extends TimelineBaseWidget implements ComponentNode, ViewNode, ElementNode, DataObject
{
	protected PanelNode()
	{
	}

	/**
	 * The descriptor of the node's kind, at this level.
	 */
	public PanelNodeType getPanelNodeType()
	{
		// Throws ClassCastException unless the parameter source is a PanelNodeType; every typed
		// getter below goes through this cast.
		return (PanelNodeType) getParameterSource();
	}

	public PanelNode copyPanelNode()
	{
		// copyNode must give a PanelNode; every copy method below goes through this one cast.
		return (PanelNode) copyNode();
	}

	public DataObjectType getDataObjectType()
	{
		return getPanelNodeType();
	}

	public DataObject copyDataObject()
	{
		return copyPanelNode();
	}

	public ComponentNodeType getComponentNodeType()
	{
		return getPanelNodeType();
	}

	public ComponentNode copyComponentNode()
	{
		return copyPanelNode();
	}

	public ViewNodeType getViewNodeType()
	{
		return getPanelNodeType();
	}

	public ViewNode copyViewNode()
	{
		return copyPanelNode();
	}

	public ElementNodeType getElementNodeType()
	{
		return getPanelNodeType();
	}

	public ElementNode copyElementNode()
	{
		return copyPanelNode();
	}
}
