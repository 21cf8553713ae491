package com.drarovan.flt.widget.core.timeline;

import unnamed.ParameterSource;

/**
 * The concrete timeline node that NodeType creates and copies produce.
 */
public class NodeCopy extends AbstractTimelineNode
{
	public NodeCopy()
	{
	}

	/**
	 * Every copy answers sharedInstance() as its parameter source.
	 */
	@Override
	public ParameterSource getParameterSource()
	{
		return sharedInstance();
	}
}
