package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.Rect;
import com.drarovan.base.geom.Size;
import com.drarovan.flt.widget.theme.BackgroundColors;
import com.drarovan.flt.widget.theme.WidgetStyle;
import com.drarovan.flt.widget.theme.WidgetTheme;
import com.drarovan.graphics.GraphicsContext;

import unnamed.ClickEvent;
import unnamed.ClickHandler;
import unnamed.LookupContext;
import unnamed.Modifiers;
import unnamed.MouseAction;
import unnamed.PointerEvent;
import unnamed.PointerMoveEvent;
import unnamed.PointerState;
import unnamed.TimeSource;
import unnamed.TimeSources;
import unnamed.TimelineViewProvider;
import unnamed.WidgetNode;

/**
 * Base of the timeline widgets that sit in the widget tree, such as the beat ruler: bound to a
 * parent node that gives the theme, styled, laid out to a height, painted through a graphics
 * context, and turning pointer presses and clicks at an x into snapped timeline positions.
 */
public abstract class API extends TimelineWidgetCore
{
    /**
     * The objects the widget works within, such as the clip being edited.
     */
    protected final LookupContext context = new LookupContext();

    /**
     * Null before bindParent and after dispose.
     */
    private WidgetNode parent;

    private WidgetStyle style;

    private boolean globalTimeline = true;

    private boolean layoutValid;

    private boolean disposed;

    private double snapStep = 1.0;

    /**
     * -1 means not laid out yet; until then getHeight follows the preferred height.
     */
    private long height = -1L;

    /**
     * NaN until the first pointer move.
     */
    private double pointerX = Double.NaN;

    private double pointerY = Double.NaN;

    protected API()
    {
    }


    protected void bindParent(final WidgetNode node)
    {
        // Binding after dispose trips the check when assertions are on.
        assert Asserts.check(node != null && !this.disposed);
        this.parent = node;
    }


    public WidgetNode getParentComponent()
    {
        return this.parent;
    }


    /**
     * The panel the widget is bound into.
     */
    public WidgetNode getOwnerPanel()
    {
        return getParentComponent();
    }


    public WidgetTheme getTheme()
    {
        // Null while the widget is unbound and after dispose.
        return this.parent != null ? this.parent.getTheme() : null;
    }


    protected void applyStyle(final WidgetStyle style)
    {
        assert Asserts.check(style != null);
        this.style = style;
        repaint();
    }


    protected BackgroundColors getBackgroundColors()
    {
        // Throws until applyStyle has run, because the style starts null.
        return this.style.getBackgroundColors();
    }


    /**
     * The widget on the global timeline moves the play position; one inside a clip editor moves
     * the clip.
     */
    public boolean isGlobalTimeline()
    {
        return this.globalTimeline;
    }


    public void setGlobalTimeline(final boolean globalTimeline)
    {
        this.globalTimeline = globalTimeline;
    }


    /**
     * The nearest ancestor that provides a timeline view, or null.
     */
    protected TimelineViewProvider getTimelineHost()
    {
        // Starts at the parent, so the widget is never its own host even if it provides a view.
        for (WidgetNode node = this.parent; node != null; node = node.getParent())
        {
            if (node instanceof TimelineViewProvider)
            {
                return (TimelineViewProvider)node;
            }
        }
        return null;
    }


    /**
     * The width the widget asks for; none unless a subclass says otherwise.
     */
    public TimeSource getTimeSource()
    {
        return TimeSources.create();
    }


    protected int getLabelHeight()
    {
        // The unit count before scaling; the cast to int drops any fraction.
        return (int)scaled(16L);
    }


    protected long getPreferredHeight()
    {
        return getLabelHeight();
    }


    public Size getMinimumSize()
    {
        return new Size(scaled(20L), getPreferredHeight());
    }


    /**
     * Units to pixels at the widget's scale.
     */
    protected long scaled(final long units)
    {
        return scale(units);
    }


    protected void invalidateLayout()
    {
        this.layoutValid = false;
        repaint();
    }


    public boolean isLayoutValid()
    {
        return this.layoutValid;
    }


    /**
     * Lays the widget out to its preferred height.
     */
    public void layout()
    {
        // The height is fixed at layout time. Before the first layout, getHeight tracks the
        // preferred height live; after it, changes show only at the next layout.
        this.height = getPreferredHeight();
        this.layoutValid = true;
    }


    public long getHeight()
    {
        return this.height >= 0L ? this.height : getPreferredHeight();
    }


    public double xToPosition(final double x)
    {
        return xToBeat(x);
    }


    public double getSnapStep()
    {
        return this.snapStep;
    }


    public void setSnapStep(final double snapStep)
    {
        // Must be positive, since snapPosition divides by it.
        assert Asserts.check(snapStep > 0.0);
        this.snapStep = snapStep;
    }


    /**
     * The nearest multiple of the snap step; with shift held the position is taken as it is.
     */
    public double snapPosition(final double position, final Modifiers modifiers)
    {
        // Null modifiers snap, just as when shift is not held.
        if (modifiers != null && modifiers.isSet(Modifiers.SHIFT))
        {
            return position;
        }
        // Example: with a step of 0.25, position 1.37 gives round(5.48) = 5, so 1.25. Halfway
        // values round up: 0.125 gives 0.25, and -0.125 gives 0.0.
        return Math.round(position / this.snapStep) * this.snapStep;
    }


    /**
     * By default a press carries out the click at the press position.
     */
    protected MouseAction createPressAction(final double x, final double y, final Modifiers modifiers, final PointerState pointerState)
    {
        // The click handler is built when the action performs, from the event's position and
        // modifiers.
        return new MouseAction("", event -> createClickHandler(event.getX(), event.getY(), event.getModifiers()).onClick(new ClickEvent(event.getX(), event.getY(), event.getModifiers())));
    }


    protected abstract ClickHandler createClickHandler(double x, double y, Modifiers modifiers);


    /**
     * A press of the pointer on the widget.
     */
    public void press(final PointerEvent event, final PointerState pointerState)
    {
        // A new action is built for every press.
        createPressAction(event.getX(), event.getY(), event.getModifiers(), pointerState).perform(event);
    }


    /**
     * A click on the widget.
     */
    public void click(final double x, final double y, final Modifiers modifiers)
    {
        createClickHandler(x, y, modifiers).onClick(new ClickEvent(x, y, modifiers));
    }


    /**
     * A pointer move over the widget; the last position is kept.
     */
    public void pointerMoved(final PointerMoveEvent event)
    {
        onPointerMoved(event, event.getX(), event.getY(), event.getModifiers());
    }


    protected void onPointerMoved(final PointerMoveEvent event, final double x, final double y, final Modifiers modifiers)
    {
        // Subclasses that override this must call super, or getPointerX and getPointerY stop
        // updating.
        this.pointerX = x;
        this.pointerY = y;
    }


    public double getPointerX()
    {
        return this.pointerX;
    }


    public double getPointerY()
    {
        return this.pointerY;
    }


    /**
     * Paints the part of the widget that the bounds cover.
     */
    public void paint(final GraphicsContext gc, final Rect bounds)
    {
        // The x range of the bounds is converted to beats, so only the beats in view are painted.
        paintBackground(gc, xToBeat(bounds.getX()), xToBeat(bounds.getX() + bounds.getWidth()), bounds);
        markPainted();
    }


    /**
     * Paints the background of the beats from startBeat to endBeat; subclasses paint on top.
     */
    protected void paintBackground(final GraphicsContext gc, final double startBeat, final double endBeat, final Rect bounds)
    {
    }


    public void dispose()
    {
        // Disposing twice trips the check when assertions are on.
        assert Asserts.check(!this.disposed);
        // Detaches while the parent is still bound, then drops the parent.
        if (isAttached())
        {
            detach();
        }
        // From here on, getTheme returns null and getTimelineHost finds nothing.
        this.parent = null;
        this.disposed = true;
    }


    public boolean isDisposed()
    {
        return this.disposed;
    }
}
