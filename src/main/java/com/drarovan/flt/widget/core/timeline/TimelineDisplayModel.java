package com.drarovan.flt.widget.core.timeline;

import unnamed.Component;

/**
 * A component that shows a timeline lane, as the lane's renderers are given it.
 */
public abstract class TimelineDisplayModel extends Component
{
	/**
	 * Only subclasses construct; each must report its height.
	 */
	protected TimelineDisplayModel()
	{
	}

	/** The lane's height in pixels. */
	public abstract double getHeight();
}
