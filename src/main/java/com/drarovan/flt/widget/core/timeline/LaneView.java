package com.drarovan.flt.widget.core.timeline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ActionBinder;
import unnamed.EditorModel;
import unnamed.LaneDecoration;
import unnamed.LaneHost;
import unnamed.ParameterSnapshot6;

/**
 * The view of an editor model's lanes along a timeline, with the decorations drawn over them and
 * the zoom step it is shown at; it is the model's lane host, which the keyboard beside it asks for layout.
 */
public class LaneView extends ParameterSnapshot6 implements LaneHost
{
	public static LaneView create(final EditorModel model, final TimelineModel timeline)
	{
		assert Asserts.check(model != null && timeline != null);
		final LaneView view = new LaneView(model, timeline);
		// The component is set up before its mode, and the view becomes the model's lane host only
		// once set up, since the keyboard asks that host for layout.
		view.initComponent();
		view.setMode(1);
		model.setLaneHost(view);
		return view;
	}

	protected LaneView(final EditorModel model, final TimelineModel timeline)
	{
		this.model = model;
		this.timeline = timeline;
	}

	public EditorModel getModel()
	{
		return model;
	}

	public TimelineModel getTimeline()
	{
		return timeline;
	}

	/** The binder the lanes' actions run through: that of the model's document host. */
	public ActionBinder getActionBinder()
	{
		// Null while the model has no document host.
		return model.getHost() == null ? null : model.getHost().getActionBinder();
	}

	public void addItem(final LaneDecoration decoration)
	{
		assert Asserts.check(decoration != null);
		decorations.add(decoration);
		// A new decoration needs only a repaint, not a new layout.
		markDirty();
	}

	public List<LaneDecoration> getDecorations()
	{
		// A read-only view that still shows decorations added later.
		return Collections.unmodifiableList(decorations);
	}

	public int getZoomStep()
	{
		return zoomStep;
	}

	/** Takes the editor's zoom step; the lanes are laid out anew at it. */
	public void applyZoom(final int step)
	{
		this.zoomStep = step;
		// A new zoom step moves the lanes, so it needs a layout, not only a repaint.
		requestLayout();
	}

	private final EditorModel model;
	private final TimelineModel timeline;
	private final List<LaneDecoration> decorations = new ArrayList<>();
	/**
	 * Stays 0 until applyZoom is first called.
	 */
	private int zoomStep;
}
