package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.GeometryMapping;

/**
 * Where a lane of the timeline lies on screen: the mapping of times to x and the lane's top and
 * height.
 */
public class TimelineGeometry
{
	private final GeometryMapping timeToX;

	private final double top;

	private final double height;

	public TimelineGeometry(final GeometryMapping timeToX, final double top, final double height)
	{
		// Height must not be negative; top may be any value.
		assert Asserts.check(timeToX != null && height >= 0.0);
		this.timeToX = timeToX;
		this.top = top;
		this.height = height;
	}

	public double timeToX(final double time)
	{
		return this.timeToX.map(time);
	}

	public double xToTime(final double x)
	{
		// The inverse of timeToX, through the mapping's unmap.
		return this.timeToX.unmap(x);
	}

	public double getTop()
	{
		return this.top;
	}

	public double getHeight()
	{
		return this.height;
	}
}
