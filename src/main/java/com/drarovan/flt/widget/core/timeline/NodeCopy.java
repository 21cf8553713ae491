package com.drarovan.flt.widget.core.timeline;

/**
 * The concrete timeline node that NodeType creates and copies produce.
 */
public class NodeCopy extends AbstractTimelineNode
{
	public NodeCopy()
	{
	}
}
