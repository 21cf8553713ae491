package unnamed;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.Orientation;
import com.drarovan.flt.document.core.iface.TrackContainer;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackInsertionPoint;
import com.drarovan.graphics.Graphics;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.expression.eval.ExpressionContext;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * A group of tracks in a document: the concrete class of {@link AbstractTrackGroup}, created by
 * {@link GroupTrackOwner}. Shown as a lane, it holds the views of its tracks, is activated in a
 * panel (the arranger, the mixer, the clip launcher) and offers its actions, menu and drags there.
 */
public class TrackGroupNode extends AbstractTrackGroup
{
    /** The gap between two clip launcher slots, in layout units. */
    public static final int GAP = 2;

    /** The name of the context key of the clip launcher, which the launcher's panels refine. */
    public static final String CLIP_LAUNCHER_CONTEXT = "in_clip_launcher";

    public TrackGroupNode()
    {
    }

    @Override
    public TrackGroupNode createGroupNode()
    {
        // A copy of this node made by ParameterCopier, not a fresh empty group.
        return new ParameterCopier().copy(this);
    }

    @Override
    public GroupTrackOwner getGroupOwner()
    {
        return GroupTrackOwner.INSTANCE;
    }

    /** Shows the container's tracks in the panel the context names. */
    protected void attach(final TrackContainer trackContainer, final ActivationContext activationContext)
    {
        assert Preconditions.check(trackContainer != null && activationContext != null);
        // The document is set before the lane takes the container and context.
        setDocument(trackContainer);
        this.tracks = trackContainer;
        this.activationContext = activationContext;
    }

    @Override
    public void dispose()
    {
        // After this, isInClipLauncher is false, getOwner is null and the container getters return
        // null.
        tracks = null;
        activationContext = null;
        actions.clear();
        super.dispose();
    }

    /** The container whose tracks the lane shows; null until attached. */
    public TrackContainer getTrackContainer()
    {
        return tracks;
    }

    /** The container the lane's tracks are listed in, with its master track. */
    public TrackContainer getRootContainer()
    {
        // The same object as getTrackContainer.
        return tracks;
    }

    /** The clip launcher session of the document the lane shows. */
    public ClipLauncherSession getClipSlotsContext()
    {
        return tracks.getSong();
    }

    /** True when the lane was attached in the clip launcher (of the arranger or the mixer). */
    public boolean isInClipLauncher()
    {
        // isA rather than equals, so a panel context that refines the clip launcher context also
        // counts.
        return activationContext != null && activationContext.getContext().isA(CLIP_LAUNCHER_CONTEXT);
    }

    /** The track that owns the lane, as the activation gave it. */
    public com.drarovan.flt.document.core.iface.TrackNode getOwner()
    {
        return activationContext != null ? activationContext.getOwner() : null;
    }

    public void addAction(final ActionItem action)
    {
        assert Preconditions.check(action != null);
        actions.add(action);
    }

    public List<ActionItem> getActions()
    {
        return actions;
    }

    /** Adds the context of the panel the lane is attached in. */
    public void collectContexts(final List list)
    {
        // Adds nothing before attach or after dispose.
        if (activationContext != null)
            list.add(activationContext.getContext());
    }

    protected void setupExpressions(final ExpressionContext context)
    {
        populateExpressionContext(context);
    }

    /** Whether the lane holds the keyboard focus. */
    public Boolean getFocusState()
    {
        // Boxed from a boolean field, so never null.
        return focused;
    }

    public void setFocused(final boolean focused)
    {
        // Repaints only when the focus really changes.
        if (this.focused != focused)
        {
            this.focused = focused;
            markDirty();
        }
    }

    /** Offers the lane's actions. */
    protected void populateMenu(final MenuBuilder menuBuilder, final double x, final double y, final DragMode dragMode)
    {
        for (final ActionItem action : actions)
        {
            // Disabled actions are left out; the rest follow the order of addAction. The point and
            // drag mode are not used.
            if (action.isEnabled())
                menuBuilder.addItem(action.getName(), action::perform);
        }
    }

    /** The lane's context menu at the point, as a press of the context button opens it. */
    public MenuBuilder createMenu(final double x, final double y)
    {
        final MenuBuilder menu = new MenuBuilder();
        // A menu opened this way always uses the default drag mode.
        populateMenu(menu, x, y, DragMode.DEFAULT);
        return menu;
    }

    protected DragOperation createDragOperation(final DragType dragType, final double x, final double y, final DragMode dragMode, final int clickCount)
    {
        final DragOperation operation = new DragOperation(dragType, x, y);
        // A drag started while another is in progress carries over its state.
        if (dragState != null)
            operation.setDragState(dragState);
        return operation;
    }

    /** The component the lane's layout places items in: the lane itself. */
    protected LayoutTarget getTarget()
    {
        return new LayoutTarget(this);
    }

    /** Tracks dropped on the lane go in after its last track. */
    protected TrackInsertionPoint createInsertionPoint(final double x, final double y, final TrackType trackType, final int count,
                                                       final boolean option, final boolean option2, final InsertPosition position,
                                                       final AutomationPoint point)
    {
        // Always inserts at tracks.size(), after the last track; the point and position do not
        // change where.
        return new TrackInsertionPoint(tracks, trackType, count, option, option2, tracks.size());
    }

    /** Layout units to pixels at the lane's device scale. */
    public double toPixels(final long units)
    {
        // Example: 10 units at device scale 2.0 give 20.0 pixels.
        return units * getDeviceScale();
    }

    public Orientation getOrientation()
    {
        return orientation;
    }

    public void setOrientation(final Orientation orientation)
    {
        assert Preconditions.check(orientation != null);
        this.orientation = orientation;
    }

    /** The state of the drag in progress, or null when there is none. */
    public DragState getDragState()
    {
        return dragState;
    }

    public void setDragState(final DragState dragState, final DoublePoint dragOffset)
    {
        this.dragState = dragState;
        // A null offset becomes (0, 0), so getDragOffset never returns null.
        this.dragOffset = dragOffset != null ? dragOffset : new DoublePoint(0.0, 0.0);
        markDirty();
    }

    /** How far the drag in progress has moved the lane's content. */
    public DoublePoint getDragOffset()
    {
        return dragOffset;
    }

    protected boolean isSelectable()
    {
        return selectable;
    }

    public void setSelectable(final boolean selectable)
    {
        this.selectable = selectable;
    }

    /** Whether an overlay may be put on the lane; the clip launcher's lanes allow one. */
    protected boolean isOverlayAllowed()
    {
        // The group itself never allows an overlay.
        return false;
    }

    /** The renderer that paints the lane's background, or null when the lane has none. */
    protected Renderer createRenderer()
    {
        return null;
    }

    @Override
    protected void paint(final com.drarovan.graphics.Canvas canvas)
    {
        super.paint(canvas);
        // A renderer is asked for on every paint; the group's own is null, so nothing more is
        // drawn.
        final Renderer renderer = createRenderer();
        // Only a GraphicsContext canvas can take the renderer. The bounds cover the whole lane
        // from (0, 0).
        if (renderer != null && canvas instanceof com.drarovan.graphics.GraphicsContext)
            renderer.render((com.drarovan.graphics.GraphicsContext) canvas, new com.drarovan.base.geom.Bounds(0, 0, getBoundsWidth(), getBoundsHeight()));
    }

    /** Paints on a graphics surface what the lane draws over its views; the group itself draws nothing there. */
    protected void paint(final Graphics graphics)
    {
    }

    /** Adds a view to the lane, after the others. */
    public void addChild(final Component child)
    {
        assert Preconditions.check(child != null);
        children.add(child);
        markDirty();
    }

    /** Takes a view out of the lane. */
    public void removeChild(final Component child)
    {
        // Marks the lane dirty even when the view was not in it.
        children.remove(child);
        markDirty();
    }

    @Override
    public List<Component> getChildComponents()
    {
        // The live list; changes made through it do not mark the lane dirty.
        return children;
    }

    /** Records the component that holds the track's views in this lane. */
    public void setTrackHolder(final com.drarovan.flt.document.core.iface.TrackNode track, final Component holder)
    {
        trackHolders.put(track, holder);
    }

    /** The component that holds the track's views, or null when the lane shows none for it. */
    public Component findComponentFor(final com.drarovan.flt.document.core.iface.TrackNode track)
    {
        return trackHolders.get(track);
    }

    /** The container whose tracks the lane shows. */
    protected TrackContainer tracks;
    private ActivationContext activationContext;
    private final List<ActionItem> actions = new ArrayList<>();
    private final List<Component> children = new ArrayList<>();
    /**
     * Track nodes are matched by identity, not equals.
     */
    private final Map<com.drarovan.flt.document.core.iface.TrackNode, Component> trackHolders = new IdentityHashMap<>();
    /**
     * Lanes start horizontal until setOrientation changes them.
     */
    private Orientation orientation = Orientation.HORIZONTAL;
    private DragState dragState;
    private DoublePoint dragOffset = new DoublePoint(0.0, 0.0);
    private boolean focused;
    private boolean selectable;
}
