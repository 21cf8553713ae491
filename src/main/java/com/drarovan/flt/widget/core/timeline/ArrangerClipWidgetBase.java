package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.Bounds;
import com.drarovan.base.geom.DoublePoint;
import com.drarovan.flt.document.core.master.AutomationSettings;
import com.drarovan.flt.document.core.master.GroupTrack;
import com.drarovan.flt.widget.core.timeline.renderer.ClipPass;
import com.drarovan.graphics.GraphicsContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ActionBinder;
import unnamed.ArrangerEditorHost;
import unnamed.ArrangerLane;
import unnamed.ClipContentView;
import unnamed.Interaction;
import unnamed.InteractionMode;
import unnamed.PointerEvent;
import unnamed.TimeRange;
import unnamed.TimelineEvent;

/**
 * Base of the clip widgets of the arranger: shows the clips of one arranger lane across the
 * timeline, keeps the range of beats they cover, the clips selected in it and the pointer
 * interaction in progress, and paints itself in passes.
 */
public abstract class ArrangerClipWidgetBase extends TimelineWidgetCore implements ClipContentView
{
	/**
	 * Set by startInteraction and cleared when that same interaction is cancelled or ended; null
	 * while none is in progress.
	 */
	protected Interaction activeInteraction;

	/**
	 * The beats from the start of the lane to the end of its last clip.
	 */
	protected TimeRange viewRange = new TimeRange(0.0, 0.0);

	private ArrangerLane lane;

	private boolean editable;

	private boolean realized;

	private ActionBinder contentModel;

	private final List<TimelineEvent> selection = new ArrayList<>();

	protected ArrangerClipWidgetBase()
	{
	}

	/**
	 * Shows the clips of the lane; an editable widget takes pointer interactions.
	 */
	protected void initClip(final boolean editable, final ArrangerLane lane)
	{
		// A widget shows one lane for its whole life, so a second call or a null lane fails the
		// check.
		assert Asserts.check(lane != null && this.lane == null);
		this.lane = lane;
		this.editable = editable;
	}

	/**
	 * Brings the view range up to the lane's clips and repaints.
	 */
	protected void updateLayout()
	{
		updateMetrics();
		repaint();
	}

	/**
	 * Works out the range of beats that the lane's clips cover.
	 */
	protected void updateMetrics()
	{
		// Starting at 0 makes a lane with no clips give the range 0..0; clips ending at 4.0 and
		// 10.5 give 0..10.5.
		double end = 0.0;
		for (final TimelineEvent event : getEvents())
		{
			end = Math.max(end, event.getEnd());
		}
		this.viewRange = new TimeRange(0.0, end);
	}

	/**
	 * Ends the set-up; from here on the widget may be painted.
	 */
	public void realize()
	{
		// Only after initClip, and only once.
		assert Asserts.check(this.lane != null && !this.realized);
		this.realized = true;
	}

	/** True once the widget is realized on its lane. */
	public Boolean getState()
	{
		// Both must hold: a widget that was never given a lane is never realized.
		return this.realized && this.lane != null;
	}

	public ArrangerLane getLane()
	{
		return this.lane;
	}

	public boolean isEditable()
	{
		return this.editable;
	}

	public TimeRange getViewRange()
	{
		return this.viewRange;
	}

	/** The clips of the lane, in their order on its timeline. */
	public List<TimelineEvent> getEvents()
	{
		// Needs the lane from initClip; before it this throws a NullPointerException.
		return this.lane.getContent().getTimeline().getAllEvents();
	}

	/**
	 * The actions on the clips of the document the lane belongs to, made on first use.
	 */
	public ActionBinder getContentModel()
	{
		// Built once and then kept for the widget's life, so later changes to the lane's project
		// are not followed.
		if (this.contentModel == null)
		{
			final AutomationSettings project = this.lane.getProject();
			assert Asserts.check(project != null);
			this.contentModel = new ArrangerEditorHost(project.getDocument()).getPrimaryView();
		}
		return this.contentModel;
	}

	/**
	 * The lane's context menu: the menu that the editor host of the content model offers on the lane, an item for each
	 * of the host's bindings that is enabled, which runs the binding's action.
	 */
	public unnamed.MenuBuilder createMenu()
	{
		final unnamed.MenuBuilder menu = new unnamed.MenuBuilder();
		// Collects what the host adds: the menu it offers is remembered, and each enabled action
		// item arriving after it becomes an entry that runs the action. Disabled items and other
		// entries are dropped.
		final unnamed.Component subject = new unnamed.Component()
		{
			private unnamed.MenuBuilder shown;

			/** The menu offered on the subject takes the enabled actions added after it. */
			@Override
			public void add(final Object entry)
			{
				if (entry instanceof unnamed.MenuBuilder)
				{
					// An action item that arrives before any menu would meet a null menu here, so
					// the host must add its menu first.
					this.shown = (unnamed.MenuBuilder) entry;
				}
				else if (entry instanceof unnamed.ActionItem && ((unnamed.ActionItem) entry).isEnabled())
				{
					this.shown.addItem(((unnamed.ActionItem) entry).getName(), ((unnamed.ActionItem) entry)::perform);
				}
			}
		};
		final ArrangerEditorHost host = getContentModel().getOwner();
		// The menu has to reach the subject before the bindings do, since each action goes into
		// the last menu the subject received.
		host.populateMenu(menu, subject);
		host.addAllBindings(subject, null, null, null);
		return menu;
	}

	/** The first beat the widget shows. */
	@Override
	public long getStartTime()
	{
		// Rounds down, so 2.7 gives 2 and -0.5 gives -1; updateMetrics always starts the range at
		// 0.
		return (long) Math.floor(this.viewRange.getStart());
	}

	/** The index of the lane among the lanes of its group, -1 when it is in none. */
	@Override
	public int getTrackIndex()
	{
		final GroupTrack group = this.lane.getParentGroup();
		// indexOf also gives -1 when the group does not list this lane.
		return group != null ? group.getLanes().indexOf(this.lane) : -1;
	}

	/** Runs the pass over the widget with its origin at the offset. */
	public void applyPass(final ClipPass pass, final double offsetX, final double offsetY)
	{
		pass.apply(this, offsetX, offsetY);
	}

	// Selection

	public List<TimelineEvent> getSelectedEvents()
	{
		// A read-only view that follows later changes to the selection.
		return Collections.unmodifiableList(this.selection);
	}

	public boolean isSelected()
	{
		return !this.selection.isEmpty();
	}

	/**
	 * Selects the clip; when adding, the clip joins the selection or leaves it if it was in it,
	 * otherwise it becomes the only selected one.
	 */
	public void select(final TimelineEvent event, final boolean add)
	{
		// The clip must be one of the lane's clips. When adding, a clip that is already selected
		// is removed, so a second add toggles it off.
		assert Asserts.check(getEvents().contains(event));
		if (!add)
		{
			this.selection.clear();
			this.selection.add(event);
		}
		else if (!this.selection.remove(event))
		{
			this.selection.add(event);
		}
		repaint();
	}

	/**
	 * Makes the given clips of the lane the selected ones.
	 */
	public void setSelectedEvents(final List<TimelineEvent> events)
	{
		// An empty list clears the selection. Duplicates are kept as given.
		assert Asserts.check(getEvents().containsAll(events));
		this.selection.clear();
		this.selection.addAll(events);
		repaint();
	}

	// Interactions

	/**
	 * The interaction that a press at the point starts: on an editable widget, the drag that the
	 * widget makes for it, begun and in progress; null when the press starts none.
	 */
	protected Interaction findInteraction(final InteractionMode mode, final DoublePoint point, final PointerEvent event, final double offsetX,
		final double offsetY, final GraphicsContext graphics, final Bounds bounds)
	{
		// A read-only or unselectable widget never asks the subclass for a drag.
		if (!this.editable || !isSelectable())
		{
			return null;
		}
		final Interaction drag = createDragInteraction(graphics, bounds, point, event, offsetX, offsetY);
		if (drag != null)
		{
			// startInteraction checks that the interaction is active, so it has to be begun first.
			drag.begin(this, mode, point.getX(), point.getY(), event);
			startInteraction(drag);
		}
		return drag;
	}

	/**
	 * A press on the widget at the point: the interaction it starts, or null.
	 */
	public Interaction press(final InteractionMode mode, final DoublePoint point, final PointerEvent event, final GraphicsContext graphics,
		final Bounds bounds)
	{
		// The corner of the bounds is the offset the drag works from.
		return findInteraction(mode, point, event, bounds.getX(), bounds.getY(), graphics, bounds);
	}

	protected abstract Interaction createDragInteraction(GraphicsContext graphics, Bounds bounds, DoublePoint point, PointerEvent event,
		double offsetX, double offsetY);

	/** Whether the whole clip may be dragged to another place. */
	protected abstract boolean isDragEnabled();

	/** Whether the clips of the widget may be selected. */
	protected abstract boolean isSelectable();

	protected void startInteraction(final Interaction interaction)
	{
		assert Asserts.check(interaction.isActive());
		this.activeInteraction = interaction;
	}

	public Interaction getActiveInteraction()
	{
		return this.activeInteraction;
	}

	public void cancelInteraction(final Interaction interaction)
	{
		interaction.cancel();
		// Only the active interaction is forgotten; ending another one leaves it in place, but the
		// repaint still runs.
		if (this.activeInteraction == interaction)
		{
			this.activeInteraction = null;
		}
		onInteractionEnded(interaction);
	}

	/** Ends the interaction in progress with what it did. */
	public void endInteraction(final Interaction interaction)
	{
		// Unlike cancelInteraction, this keeps what the interaction did.
		interaction.end();
		if (this.activeInteraction == interaction)
		{
			this.activeInteraction = null;
		}
		onInteractionEnded(interaction);
	}

	protected void onInteractionEnded(final Interaction interaction)
	{
		repaint();
	}

	// Painting

	/**
	 * Paints the widget into the bounds and marks it painted.
	 */
	public void paint(final GraphicsContext graphics, final Bounds bounds)
	{
		// Painting before realize fails the check.
		assert Asserts.check(this.realized);
		paintContent(graphics, bounds.getX(), bounds.getY(), bounds, isSelected());
		// Marked only after the content is painted.
		markPainted();
	}

	/**
	 * Paints the content: the base has none of its own; a subclass brings the widget's metrics up
	 * to date and paints its passes.
	 */
	protected void paintContent(final GraphicsContext graphics, final double offsetX, final double offsetY, final Bounds bounds,
		final boolean selected)
	{
	}
}
