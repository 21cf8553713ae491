package com.drarovan.flt.widget.core.timeline.interaction;

/**
 * A drag of values from a start value: between {@link #begin} and {@link #end} each move hands the
 * dragged values to {@link #onValuesDragged}, and the end hands the final values to
 * {@link #onValuesSet}.
 */
public abstract class DragHandler
{
	protected DragHandler(final double value)
	{
		this.startValue = value;
	}

	/**
	 * The value the drag started from.
	 */
	public double getStartValue()
	{
		return startValue;
	}

	/**
	 * Starts the drag in the given context.
	 */
	public void begin(final DragContext context)
	{
		// One drag at a time: calling begin again before end fails the assertion.
		assert context != null && this.context == null;
		this.context = context;
	}

	/**
	 * Only end clears the context; no cancel exists.
	 */
	public boolean isDragging()
	{
		return context != null;
	}

	/**
	 * The context of the drag in progress.
	 */
	public DragContext getEditContext()
	{
		assert context != null;
		return context;
	}

	/**
	 * A move of the drag in progress to the given values.
	 */
	public void drag(final double[] values)
	{
		assert isDragging();
		onValuesDragged(values);
	}

	/**
	 * Ends the drag with the given final values.
	 */
	public void end(final double[] values)
	{
		assert isDragging();
		onValuesSet(values);
		// Cleared after onValuesSet, so the subclass can still call getEditContext there.
		// Afterwards begin may be called again.
		context = null;
	}

	protected abstract void onValuesDragged(double[] values);

	protected abstract void onValuesSet(double[] values);

	private final double startValue;

	private DragContext context;
}
