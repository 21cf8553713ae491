package com.drarovan.flt.widget.core.timeline;

import com.drarovan.flt.widget.core.timeline.interaction.DragContext;
import com.drarovan.flt.widget.core.timeline.interaction.DragHandler;

import unnamed.ClipModel;

/**
 * A widget whose values are dragged with the pointer: each drag goes to its value target.
 */
public class DraggableValueWidget
{
	/**
	 * Takes the values of a drag: dragged values while the drag goes on, the final ones at its end.
	 */
	public interface ValueTarget
	{
		void dragValues(double[] values, ClipModel clip);

		void setValues(double[] values);
	}

	public DraggableValueWidget(final ValueTarget valueTarget)
	{
		// A plain assert, so it is checked only with assertions enabled.
		assert valueTarget != null;
		this.valueTarget = valueTarget;
	}

	/**
	 * Starts a drag of the values from the given value in the given context.
	 */
	public DragHandler startDrag(final double value, final DragContext context)
	{
		final DragHandler drag = new ValueDragInteraction(this, value);
		// The drag has already begun when the caller receives it.
		drag.begin(context);
		return drag;
	}

	/**
	 * Package-visible so that the drag interaction, which is given this widget, can reach the
	 * target.
	 */
	final ValueTarget valueTarget;
}
