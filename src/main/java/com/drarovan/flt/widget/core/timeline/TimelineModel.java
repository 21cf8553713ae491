package com.drarovan.flt.widget.core.timeline;

/**
 * The timeline model the program creates and copies: the concrete class of
 * {@link AbstractTimelineModel}.
 */
public class TimelineModel extends AbstractTimelineModel implements CompositeValue, Parameter, Scalar, Struct, RecordValue,
	ValueEventSequenceWidget, Entity
{
	/**
	 * Leaves display, settings and bounds null until set.
	 */
	public TimelineModel()
	{
	}

	/** A timeline laid out on the display with the editor settings given. */
	public TimelineModel(final com.drarovan.windowing_system.Display uiContext, final unnamed.EditorSettings settings)
	{
		this.uiContext = uiContext;
		this.settings = settings;
	}

	public com.drarovan.windowing_system.Display getUiContext()
	{
		return uiContext;
	}

	public unnamed.EditorSettings getSettings()
	{
		return settings;
	}

	/** Takes the bounds of the view it is laid out in. */
	public void setBounds(final com.drarovan.base.geom.Rect bounds)
	{
		// The base class gets only the width and height; the rectangle itself is kept here.
		this.bounds = bounds;
		setBounds(bounds.getWidth(), bounds.getHeight());
	}

	public com.drarovan.base.geom.Rect getBounds()
	{
		return bounds;
	}

	private com.drarovan.windowing_system.Display uiContext;
	private unnamed.EditorSettings settings;
	private com.drarovan.base.geom.Rect bounds;
}
