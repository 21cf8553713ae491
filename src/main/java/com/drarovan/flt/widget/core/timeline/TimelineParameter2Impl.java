package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Duplicable;

/**
 * The scale and anchor parameter of a timeline that the program creates and copies: the concrete
 * class of {@link TimelineParameter2}.
 */
public class TimelineParameter2Impl extends TimelineParameter2 implements Duplicable
{
	/**
	 * Public and without arguments, as the descriptor creates it with new.
	 */
	public TimelineParameter2Impl()
	{
	}
}
