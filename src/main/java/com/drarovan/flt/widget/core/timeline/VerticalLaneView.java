package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LayerSet;
import com.drarovan.flt.app.Application;
import com.drarovan.graphics.GraphicsContext;

import unnamed.LaneHost;
import unnamed.LaneModel;
import unnamed.LaneStyle;
import unnamed.NoteTarget;
import unnamed.PointerGesture;
import unnamed.PointerInteraction;
import unnamed.PointerModifiers;
import unnamed.PressGesture;
import unnamed.TimeSource;
import unnamed.ToolKind;
import unnamed.ValueListener;
import unnamed.ZoomModel;

/**
 * Base of the lanes that run up the side of an editor, with one row per key: key 0 at the bottom,
 * each key {@link #KEY_HEIGHT} units high at the lane's zoom, scrolled so that the bottom key is
 * shown at the bottom. A lane shows a model and plays to a note target; pointer gestures go to the
 * interaction of the chosen tool. It is a component of the editor that lays it out and paints it.
 */
public abstract class VerticalLaneView extends unnamed.Component
{
	/** The height of one key at zoom 1, in units at scale 1. */
	static final long KEY_HEIGHT = 12L;

	/**
	 * Subclasses may read it; assigning it directly skips the attach and detach hooks that
	 * setNoteTarget calls.
	 */
	protected NoteTarget noteTarget;

	private LaneHost host;

	private LaneStyle style;

	private LaneModel model;

	private boolean interactive;

	private boolean created;

	private boolean shown;

	private double width;

	private double height;

	private double bottomKey;

	/**
	 * The selection tool until setTool is called.
	 */
	private ToolKind tool = ToolKind.SELECTION;

	/**
	 * The lane's own zoom, starting at 1; bindZoom makes it follow another.
	 */
	private final ZoomModel zoom = new ZoomModel(1.0);

	private ZoomModel boundZoom;

	/**
	 * Kept as one listener object so that removeListener in bindZoom finds the one added.
	 */
	private final ValueListener zoomFollower = event -> followZoom();

	protected VerticalLaneView()
	{
	}

	/**
	 * Sets the lane up in the host with the style; an interactive lane takes pointer gestures.
	 */
	protected void initLane(final LaneHost host, final LaneStyle style, final LaneModel model, final boolean interactive)
	{
		// Runs once, before completeCreation; the model may be null.
		assert Asserts.check(host != null && style != null && !this.created);
		this.host = host;
		this.style = style;
		this.interactive = interactive;
		// attachModel is not called here and attached stays null, so the next setModel does not
		// call detachModel for this model.
		this.model = model;
	}

	/** Ends the set-up; from here on the lane is complete. */
	public void completeCreation()
	{
		// Needs initLane first, which sets the style.
		assert Asserts.check(this.style != null && !this.created);
		this.created = true;
	}

	public boolean isCreationComplete()
	{
		return this.created;
	}

	// The model and the note target

	public LaneModel getModel()
	{
		return this.model;
	}

	/**
	 * Shows the model in place of the one shown so far.
	 */
	protected void setModel(final LaneModel model)
	{
		// Detaches the model that setModel last attached.
		if (this.attached != null)
		{
			detachModel(this.attached);
		}
		this.model = model;
		this.attached = model;
		if (model != null)
		{
			attachModel(model);
		}
		// Repaints even when the same model is given again, after detaching and re-attaching it.
		repaint();
	}

	protected void attachModel(final LaneModel model)
	{
		assert Asserts.check(model != null);
	}

	protected void detachModel(final LaneModel model)
	{
		assert Asserts.check(model != null);
	}

	public NoteTarget getNoteTarget()
	{
		return this.noteTarget;
	}

	/**
	 * Plays to the target in place of the one played to so far; null plays to none.
	 */
	public void setNoteTarget(final NoteTarget target)
	{
		// The same target again, including null twice, changes nothing and calls no hook.
		if (target == this.noteTarget)
		{
			return;
		}
		if (this.noteTarget != null)
		{
			detachNoteTarget(this.noteTarget);
		}
		// Assigned between the hooks: detach runs while the old target is still set and attach
		// once the new one is, as their assertions need.
		this.noteTarget = target;
		if (target != null)
		{
			attachNoteTarget(target);
		}
	}

	protected void attachNoteTarget(final NoteTarget target)
	{
		assert Asserts.check(target == this.noteTarget);
	}

	protected void detachNoteTarget(final NoteTarget target)
	{
		assert Asserts.check(target == this.noteTarget);
	}

	// Showing

	public boolean isShown()
	{
		return this.shown;
	}

	public void show()
	{
		// show and hide run their hooks only when the state changes.
		if (!this.shown)
		{
			this.shown = true;
			onShown();
		}
	}

	public void hide()
	{
		if (this.shown)
		{
			// Cleared before onHidden, which asserts it.
			this.shown = false;
			onHidden();
		}
	}

	protected void onShown()
	{
		repaint();
	}

	protected void onHidden()
	{
		assert Asserts.check(!this.shown);
	}

	// Size, zoom and key geometry

	protected LaneTheme getLaneTheme()
	{
		// Needs initLane, which sets the style.
		return this.style.getTheme();
	}

	/**
	 * Asks the host to lay the lanes out again for the width, in units at scale 1.
	 */
	protected void setPreferredWidth(final long units)
	{
		// Stored in pixels at the device scale of this moment; at scale 2, 40 units give 80.
		this.width = scale(units);
		// Needs initLane, which sets the host.
		this.host.requestLayout();
	}

	public double getWidth()
	{
		return this.width;
	}

	/** The lane asks its host for the width set by setPreferredWidth. */
	@Override
	public long getPreferredWidth()
	{
		return Math.round(this.width);
	}

	public double getHeight()
	{
		return this.height;
	}

	public void setHeight(final double height)
	{
		this.height = height;
		repaint();
	}

	/** The lane is as high as its bounds. */
	@Override
	public void setBounds(final long width, final long height)
	{
		super.setBounds(width, height);
		// setHeight also repaints.
		setHeight((double) height);
	}

	/** Units to pixels at the lane's device scale, rounded. */
	protected long scale(final long units)
	{
		return Math.round(units * getDeviceScale());
	}

	/** Asks for the lane to be painted again. */
	public void repaint()
	{
		markDirty();
	}

	public ZoomModel getZoomModel()
	{
		return this.zoom;
	}

	/**
	 * Makes the lane's zoom follow the source's from now on.
	 */
	protected void bindZoom(final ZoomModel target, final ZoomModel source)
	{
		// Only the lane's own zoom can be bound.
		assert Asserts.check(target == this.zoom);
		if (this.boundZoom != null)
		{
			// Stops following the old source, so only one source drives the zoom.
			this.boundZoom.removeListener(this.zoomFollower);
		}
		this.boundZoom = source;
		source.addListener(this.zoomFollower);
		// Takes the source's zoom at once, not only on its next change.
		followZoom();
	}

	private void followZoom()
	{
		// Reached only once bindZoom has set a source; boundZoom is null before.
		this.zoom.setZoom(this.boundZoom.getZoom());
		repaint();
	}

	/** Scrolls so that the key is at the bottom of the lane. */
	public void setBottomKey(final double key)
	{
		this.bottomKey = key;
		repaint();
	}

	private double keyHeight()
	{
		// At device scale 2 and zoom 1.5, a key is 36 pixels high.
		return scale(KEY_HEIGHT) * this.zoom.getZoom();
	}

	/** The y of the lower edge of the key. */
	protected double yForKey(final double key)
	{
		// With height 200, bottom key 60 and keys 24 pixels high, key 62 has its lower edge at y
		// 152, and keyAtY(152) gives 62 again.
		return this.height - (key - this.bottomKey) * keyHeight();
	}

	/** The key at the y, with the fraction of the way up through it. */
	protected double keyAtY(final float y)
	{
		return this.bottomKey + (this.height - y) / keyHeight();
	}

	/** The note of the key, 0 to 127. */
	protected int noteAt(final double key)
	{
		// Floors and clamps: key 60.9 is note 60, -0.3 is 0, and 130 is 127.
		return Math.max(0, Math.min(127, (int) Math.floor(key)));
	}

	protected boolean isBlackKey(final int note)
	{
		// A negative note gives a negative remainder and counts as white, but noteAt never gives
		// one.
		switch (note % 12)
		{
			case 1:
			case 3:
			case 6:
			case 8:
			case 10:
				return true;
			default:
				return false;
		}
	}

	// Painting

	/** Paints the lane into the context, its clip bounds limiting the keys painted. */
	public void paintLane(final GraphicsContext g)
	{
		// The overlay comes after the keys so the edge line lies on top.
		paint(g);
		paintOverlay(g);
	}

	/** Paints the lane as a component, clipped to its bounds. */
	@Override
	protected void paint(final com.drarovan.graphics.Canvas canvas)
	{
		super.paint(canvas);
		// Other canvases get only the super paint and no keys.
		if (canvas instanceof com.drarovan.graphics.render_commands.DrawingContext)
		{
			final com.drarovan.graphics.render_commands.DrawingContext context = (com.drarovan.graphics.render_commands.DrawingContext) canvas;
			// save and restore keep the lane's clip from reaching what is painted after it.
			context.save();
			context.clip(0, 0, getBoundsWidth(), getBoundsHeight());
			paintLane(context);
			context.restore();
		}
	}

	protected void paint(final GraphicsContext g)
	{
		paintKeys(g);
	}

	protected abstract void paintKeys(GraphicsContext g);

	/** Paints over the keys: a line along the lane's right edge. */
	protected void paintOverlay(final GraphicsContext g)
	{
		// The line runs over the height of the clip, not of the whole lane.
		final DoubleRectangle clip = g.getClipBounds();
		// Half a pixel in from the width puts a one-pixel line on the last pixel column instead of
		// across two.
		g.moveTo(this.width - 0.5, clip.getY());
		g.lineTo(this.width - 0.5, clip.getBottom());
		g.setColor(unnamed.Color.SHADOW);
		g.stroke();
	}

	/** The layers the lane paints into. */
	protected LayerSet getLayers()
	{
		// Layer 1 only, the same as getLayerMask; change the two together.
		return new LayerSet(1L);
	}

	protected long getLayerMask()
	{
		return 1L;
	}

	public abstract TimeSource getTimeSource();

	// Pointer

	public boolean isInteractive()
	{
		return this.interactive;
	}

	public ToolKind getTool()
	{
		return this.tool;
	}

	public void setTool(final ToolKind tool)
	{
		this.tool = tool;
	}

	/**
	 * The interaction of the tool: by default a drag scrolls the lane by the keys it moves over.
	 */
	protected PointerInteraction createInteraction(final ToolKind kind, final double x, final double y, final PointerModifiers modifiers,
		final int clickCount)
	{
		return new PointerInteraction()
		{
			// Starts at the point the gesture was created at, until press sets it.
			private double lastY = y;

			@Override
			public void press(final double pressX, final double pressY)
			{
				this.lastY = pressY;
			}

			@Override
			public void drag(final double dragX, final double dragY)
			{
				// Dragging down raises bottomKey: 24 pixels down with keys 24 pixels high moves
				// one key.
				setBottomKey(VerticalLaneView.this.bottomKey + (dragY - this.lastY) / keyHeight());
				// Each step counts only the movement since the previous one.
				this.lastY = dragY;
			}

			@Override
			public void release()
			{
				repaint();
			}
		};
	}

	/**
	 * The gesture that a press at the point starts, carried out by the interaction of the lane's tool.
	 */
	public PointerGesture createGesture(final double x, final double y, final PointerModifiers modifiers, final DoubleRectangle bounds,
		final int clickCount)
	{
		// The interaction is made at press time with the current tool; a later setTool does not
		// change a gesture in progress.
		return new PressGesture(this, createInteraction(this.tool, x, y, modifiers, clickCount), x, y, modifiers);
	}

	protected Application getApplication()
	{
		return Application.getInstance();
	}

	/**
	 * The model last attached by setModel; detachModel is called only with this one.
	 */
	private LaneModel attached;
}
