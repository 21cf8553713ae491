package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.Bounds;
import com.drarovan.graphics.GraphicsContext;

import unnamed.ControlLaneModel;
import unnamed.ParameterSnapshot6;
import unnamed.TrackContainer;

/**
 * Node base of the control lanes: keeps the lane's model and the tracks it belongs to, builds its
 * content and its painter, and paints the model's values with it.
 */
public abstract class ControlLaneViewBase extends LaneBase
{
	protected ControlLaneViewBase()
	{
	}

	/**
	 * Sets the lane up for the model; a compact lane shows no content row.
	 */
	protected void initControlLane(final ControlLaneModel model, final TrackContainer container, final boolean compact)
	{
		// paint and getControlKind read the model, so it must be set.
		assert Asserts.check(model != null);
		this.model = model;
		this.container = container;
		this.compact = compact;
		initItem();
	}

	/**
	 * Builds the lane's content row and a painter for its control kind.
	 */
	protected void updateContent()
	{
		final ParameterSnapshot6 snapshot = ParameterSnapshot6.create(0);
		// A compact lane still gets a content row, only hidden.
		snapshot.setVisible(!compact);
		applySnapshot(snapshot);
		// paint needs this painter, so updateContent must run before the first paint.
		painter = createPainter();
	}

	protected abstract ControlLanePainter createPainter();

	/**
	 * The base only stores the row; a subclass that overrides this should still call it so that
	 * getSnapshot stays current.
	 */
	protected void applySnapshot(final ParameterSnapshot6 snapshot)
	{
		this.snapshot = snapshot;
	}

	public ParameterSnapshot6 getSnapshot()
	{
		return snapshot;
	}

	public ControlLaneModel getModel()
	{
		return model;
	}

	public ControlLaneModel.Kind getControlKind()
	{
		return model.getKind();
	}

	public TrackContainer getTrackContainer()
	{
		return container;
	}

	public boolean isCompact()
	{
		return compact;
	}

	/** Whether the lane's creation has completed. */
	public boolean isCreationComplete()
	{
		return isCreated();
	}

	/** Paints the model's values into the area. */
	public void paint(final GraphicsContext canvas, final Bounds area)
	{
		// Holds only once updateContent has created the painter.
		assert Asserts.check(painter != null);
		painter.paint(canvas, area, model.getValues());
	}

	private ControlLaneModel model;

	private TrackContainer container;

	private boolean compact;

	private ParameterSnapshot6 snapshot;

	private ControlLanePainter painter;
}
