package com.drarovan.flt.widget.core.timeline;

import unnamed.Component;
import unnamed.ListenerSet;
import unnamed.ValueListener;

/**
 * A component that shows a time range, from a start to an end in beats, such as a loop range.
 */
public class RangeComponent extends Component
{
	public RangeComponent(final double start, final double end)
	{
		// Start may equal end, which gives an empty range.
		assert Asserts.check(start <= end);
		this.start = start;
		this.end = end;
		initComponent();
	}

	public double getStart()
	{
		return start;
	}

	public double getEnd()
	{
		return end;
	}

	/** Sets the range; with notify its listeners are told. */
	public void setRange(final double start, final double end, final boolean notify)
	{
		assert Asserts.check(start <= end);
		// The old bounds are kept for the event, in the same start, end order as the new ones.
		final double[] old = {this.start, this.end};
		this.start = start;
		this.end = end;
		// Marked dirty whether or not the listeners are told.
		markDirty();
		if (notify)
		{
			// Listeners get double arrays of start and end, the new value first, then the old.
			listeners.fireValueChanged(this, new double[] {start, end}, old);
		}
	}

	public void addListener(final ValueListener listener)
	{
		listeners.addListener(listener);
	}

	public void removeListener(final ValueListener listener)
	{
		listeners.removeListener(listener);
	}

	private double start;
	private double end;
	private final ListenerSet<ValueListener> listeners = new ListenerSet<>();
}
