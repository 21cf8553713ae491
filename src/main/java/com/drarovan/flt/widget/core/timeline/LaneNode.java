package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.Margins;

import unnamed.ParameterSnapshot6;

/**
 * One lane of a note editor, placed inside the margins its group gives it.
 */
public class LaneNode extends ParameterSnapshot6
{
	public LaneNode(final Object source)
	{
		// The source is assigned before initComponent runs and is never checked for null.
		this.source = source;
		initComponent();
	}

	/** What the lane shows, such as a pitch. */
	public Object getSource()
	{
		return source;
	}

	public Margins getMargins()
	{
		return margins;
	}

	public void setMargins(final Margins margins)
	{
		this.margins = margins;
		// New margins move the lane, so a layout is requested.
		requestLayout();
	}

	private final Object source;
	private Margins margins;
}
