/*
 * Ruler strip for a timeline that turns pointer presses and clicks into seeks. The x coordinate is
 * converted to a position and snapped using the modifiers. seekToPosition then handles the two
 * timeline kinds. On a global timeline it sets the host view's play position, converted to global
 * time when a ClipTimeContext is found. On any other timeline it moves the SizedLayoutItem found
 * in the context. attachTo binds the parent, applies the ruler style and stores the TimelineView,
 * which getTimelineView returns until dispose clears it.
 */
package com.drarovan.flt.widget.core.timeline;

import java.util.function.Consumer;

import unnamed.ClipTimeContext;
import unnamed.Color;
import unnamed.LayoutItemOwner;
import unnamed.SizedLayoutItem;
import unnamed.TimeConversion;
import unnamed.TrackContainer;
import unnamed.DebugAssert;
import unnamed.TimelineViewProvider;
import unnamed.PointerEvent;
import unnamed.PointerMoveEvent;
import unnamed.Editor;
import unnamed.MouseAction;
import unnamed.ClickHandler;
import unnamed.ClickEvent;
import unnamed.Localizer;
import unnamed.Modifiers;
import unnamed.PointerState;
import unnamed.TimelineView;
import unnamed.WidgetNode;
import unnamed.EditorContainer;

public abstract class RulerWidgetBase extends com.drarovan.flt.widget.core.timeline.API implements TimelineViewProvider
{
    protected RulerWidgetBase()
    {
    }


    /**
     * Style is applied right after binding the parent, since getTheme reaches the theme through
     * the owner panel. Layout is invalidated last so that it is recomputed with the new style and
     * view.
     */
    protected final void attachTo(final WidgetNode node, final TrackContainer trackContainer, final TimelineView timelineModel)
    {
        assert DebugAssert.check(node != null);
        super.bindParent(node);
        applyStyle(getTheme().getRulerStyle());
        this.timelineView = timelineModel;
        invalidateLayout();
    }


    @Override
    public void dispose()
    {
        this.timelineView = null;
        super.dispose();
    }


    /**
     * Returns null on a global timeline, and also when the context's current object is not a
     * LayoutItemOwner.
     */
    protected SizedLayoutItem getClipModel()
    {
        if (isGlobalTimeline())
        {
            return null;
        }
        if (context.current() instanceof LayoutItemOwner)
        {
            return ((LayoutItemOwner)context.current()).getLayoutItem();
        }
        return null;
    }


    @Override
    public com.drarovan.flt.widget.theme.WidgetTheme getTheme()
    {
        return getOwnerPanel().getParent().getTheme();
    }


    @Override
    public unnamed.TimeSource getTimeSource()
    {
        return unnamed.TimeSources.getDefault();
    }


    @Override
    protected long getPreferredHeight()
    {
        // 17 units collapsed, 27 when expanded, both passed through scaled.
        return scaled(this.expanded ? 27L : 17L);
    }





    @Override
    public com.drarovan.base.geom.Size getMinimumSize()
    {
        final com.drarovan.base.geom.Size s = super.getMinimumSize();
        // Keeps the inherited minimum width and replaces only the minimum height, with scaled(9).
        return new com.drarovan.base.geom.Size(s.getWidth(), scaled(9));
    }


    @Override
    protected MouseAction createPressAction(final double a, final double b, final Modifiers modifiers, final PointerState pointerState)
    {
        // The press action reads the x coordinate and modifiers from the event when it runs. The
        // click handler below instead uses values captured when it was created.
        return new MouseAction(Localizer.translate("mouse.ruler.launch.desc"), (Consumer<PointerEvent>)event -> seekToPosition(snapPosition(xToPosition(event.getX()), event.getModifiers())));
    }


    private void seekToPosition(final double position)
    {
        // A global timeline seeks the shared play position. Any other timeline moves its own
        // layout item.
        if (isGlobalTimeline())
        {
            final TimelineView positionModel = getTimelineHost().getTimelineView();
            final ClipTimeContext clipContext = context.lookup(ClipTimeContext.class);
            if (clipContext != null)
            {
                positionModel.setPlayPosition(TimeConversion.toGlobalPosition(context, position, clipContext), true, true);
            }
            else
            {
                positionModel.setPlayPosition(position, true, true);
            }
        }
        else
        {
            // If no layout item is found in the context, the seek is silently dropped.
            final SizedLayoutItem layoutItem = context.lookup(SizedLayoutItem.class);
            if (layoutItem != null)
            {
                layoutItem.setPosition(position, true, true);
            }
        }
    }


    @Override
    protected ClickHandler createClickHandler(final double a, final double b, final Modifiers modifiers)
    {
        return new ClickHandler()
        {
            @Override
            public void onClick(final ClickEvent event)
            {
                // Uses the coordinate a and the modifiers captured when the handler was created,
                // not values taken from the click event.
                seekToPosition(snapPosition(xToPosition(a), modifiers));
            }
        };
    }


    @Override
    protected int getLabelHeight()
    {
        return (int)scaled(20L);
    }


    @Override
    protected void paintBackground(final com.drarovan.graphics.GraphicsContext gc, final double a, final double b, final com.drarovan.base.geom.Rect bounds)
    {
        super.paintBackground(gc, a, b, bounds);
        final Color base = getBackgroundColors().colorFor(this);
        final com.drarovan.graphics.Gradient paint;
        if (isGradientEnabled())
        {
            // Draws a vertical gradient from the top of the widget to getHeight. The top stop is
            // the base color blended toward white by 0.07 and the bottom stop is blended toward
            // black by 0.02.
            paint = gc.createLinearGradient(bounds.getX(), 0, bounds.getX(), getHeight());
            paint.addColorStop(0, base.blend(Color.WHITE, 0.07f));
            paint.addColorStop(1, base.blend(Color.BLACK, 0.02f));
            gc.setPaint(paint);
        }
        else
        {
            paint = null;
            gc.setColor(base);
        }
        gc.rectangle(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
        gc.fill();
        // Only the gradient path creates an object to release, and it is disposed after the fill
        // has used it.
        if (paint != null)
        {
            paint.dispose();
        }
    }


    /**
     * Returns false here, so the background is a flat fill unless a subclass opts in.
     */
    protected boolean isGradientEnabled()
    {
        return false;
    }


    /**
     * Walks up the parent chain and returns the editor of the nearest EditorContainer, or null if
     * the root is reached without finding one.
     */
    protected Editor findAncestorEditor()
    {
        WidgetNode node = getParentComponent();
        while (node != null)
        {
            if (node instanceof EditorContainer)
            {
                return ((EditorContainer)node).getEditor();
            }
            node = node.getParent();
        }
        return null;
    }


    @Override
    protected void onPointerMoved(final PointerMoveEvent event, final double a, final double b, final Modifiers modifiers)
    {
        super.onPointerMoved(event, a, b, modifiers);
    }


    @Override
    public TimelineView getTimelineView()
    {
        return this.timelineView;
    }


    private boolean expanded;
    private TimelineView timelineView;
}
