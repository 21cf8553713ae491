package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.Bounds;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.flt.widget.core.timeline.TimelineContext;
import com.drarovan.graphics.GraphicsContext;

import java.util.function.Supplier;

import unnamed.ActionBinder;
import unnamed.Component;
import unnamed.ItemView;
import unnamed.NeighborItem;
import unnamed.PayloadInfo;
import unnamed.SizedLayoutItem;
import unnamed.TimelineLayer;
import unnamed.ValueMarker;

/**
 * Base of the renderers that paint the items of one timeline lane: the context painted into, the
 * component painted for, the timeline's mapping of times to x, and the lane's bounds on screen.
 */
public abstract class TimelineRendererBase {

    /**
     * Protected so subclasses read the lane's bounds directly; all lane geometry below comes from
     * it.
     */
    protected final Bounds layoutBounds;
    private final GraphicsContext graphics;
    private final Component component;
    private final TimelineContext context;
    private final ActionBinder actionBinder;
    /**
     * The item view and target stay null, and emphasis false, until they are set.
     */
    private ItemView itemView;
    private Object target;
    private boolean emphasized;

    protected TimelineRendererBase(final GraphicsContext graphics, final Component component, final TimelineContext context,
        final ActionBinder actionBinder, final Bounds bounds) {
        // Component and action binder may be null; a null binder turns dragging off. The check
        // runs only with assertions enabled.
        assert unnamed.Checks.check(graphics != null && context != null && bounds != null);
        this.graphics = graphics;
        this.component = component;
        this.context = context;
        this.actionBinder = actionBinder;
        this.layoutBounds = bounds;
    }

    public GraphicsContext getGraphics() {
        return graphics;
    }

    public Component getComponent() {
        return component;
    }

    /** The model painted, the component by default. */
    public Component getModel() {
        return component;
    }

    public TimelineContext getContext() {
        return context;
    }

    public ActionBinder getActionBinder() {
        return actionBinder;
    }

    /** The view whose items are painted; its context carries the colour settings. */
    public void setItemView(final ItemView itemView) {
        this.itemView = itemView;
    }

    public ItemView getItemView() {
        return itemView;
    }

    /** What the painted items act on, such as the shortcut key that edits them. */
    public void setTarget(final Object target) {
        this.target = target;
    }

    public Object getTarget() {
        return target;
    }

    public void setEmphasized(final boolean emphasized) {
        this.emphasized = emphasized;
    }

    protected boolean isEmphasized() {
        return emphasized;
    }

    /** Items can be dragged where there is a binder to record the edit. */
    public boolean allowsDrag() {
        return actionBinder != null;
    }

    /** Units to whole device pixels at the context's scale. */
    protected long computeBoundsWidth(final long units) {
        // Rounds to whole pixels: 100 units at scale 1.5 give 150.
        return Math.round(units * graphics.getScale());
    }

    protected float pixels(final long units) {
        return graphics.pixels(units);
    }

    /** Device pixels per unit; the renderers scale their insets by it. */
    protected double getVisibleWidth() {
        return graphics.getScale();
    }

    /** The x of a time on the timeline. */
    protected double timeToX(final double time) {
        return context.timeToX(time);
    }

    /** The x of a time, as {@link #timeToX(double)}; the callers snap it to pixels. */
    protected double snapValue(final double time) {
        // Does no snapping itself; it returns the same x as timeToX.
        return timeToX(time);
    }

    /** An x on screen as an x within the lane. */
    protected double toContentX(final double x) {
        // Subtracts the lane's left edge, so an x on that edge gives 0.
        return x - layoutBounds.getX();
    }

    /** A lane lower than 100 units is painted compact. */
    protected boolean isCompact() {
        // The threshold grows with the scale: at scale 2 a lane is compact below 200 pixels.
        return layoutBounds.getHeight() < computeBoundsWidth(100L);
    }

    /** The least width in pixels that an item's block is given, one unit. */
    protected int getRefreshHeight() {
        // Never below 1: at scale 0.4 one unit rounds to 0 and is raised to 1.
        return (int) Math.max(1L, computeBoundsWidth(1L));
    }

    /** The top of an item's block: the lane's top. */
    protected double computeEdgeY(final Object item, final double time, final PayloadInfo payloadInfo, final SizedLayoutItem layoutItem) {
        return layoutBounds.getY();
    }

    /** The height of an item's block: the lane's height. */
    protected double getLaneHeight(final Object item, final double time) {
        return layoutBounds.getHeight();
    }

    /** The offset of an item within its block, as the block's top edge by default. */
    protected double getItemX(final Object item, final double time, final PayloadInfo payloadInfo, final SizedLayoutItem layoutItem) {
        // Follows computeEdgeY, so a subclass that overrides only computeEdgeY moves this offset
        // too.
        return computeEdgeY(item, time, payloadInfo, layoutItem);
    }

    /** How far an item's block is kept from the lane's top; none by default. */
    protected double getStartInset(final Object item, final double time) {
        return 0.0;
    }

    /** How far an item's block is kept from the lane's bottom; none by default. */
    protected double getEndInset(final Object item, final double time) {
        return 0.0;
    }

    /** The source an item stands for: what a supplier wraps, or the item itself. */
    protected Object unwrapSource(final Object item) {
        // Only one level is unwrapped, and the supplier is asked again on every call.
        if (item instanceof Supplier<?> supplier) {
            return supplier.get();
        }
        return item;
    }

    protected boolean isLooped(final TimelineLayer layer) {
        return layer.isLooped();
    }

    protected int getModulationSource(final TimelineLayer layer, final int level) {
        return layer.getModulationSource(level);
    }

    /** Whether the marker moves with the looped layer's modulation at the level. */
    protected boolean isLoopedAt(final ValueMarker marker, final TimelineLayer layer, final int level) {
        // The modulation is read only for a looped layer; a layer that is not looped never reaches
        // getModulationSource.
        return isLooped(layer) && marker.getModulation(getModulationSource(layer, level)) != 0.0f;
    }

    /**
     * Paints a value marker of the layer into its block; renderers of value markers override it,
     * the others have no markers to paint.
     */
    protected void paintItem(final GraphicsContext painter, final ValueMarker marker, final TimelineLayer layer, final NeighborItem previous,
        final int level, final double length, final double viewY, final double startTime, final double noteStart, final double noteEnd,
        final boolean selected, final boolean hovered, final boolean looped, final boolean lastOfLoop, final boolean ghosted,
        final DoubleRectangle bounds) {
    }
}
