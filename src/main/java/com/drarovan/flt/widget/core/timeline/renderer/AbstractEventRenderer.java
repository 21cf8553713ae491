package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.GeometryMapping;
import com.drarovan.flt.widget.core.timeline.TimelineGeometry;
import com.drarovan.flt.widget.core.timeline.TimelineModel;
import com.drarovan.graphics.GraphicsContext;

import java.util.List;

import unnamed.ActionBinder;
import unnamed.Color;
import unnamed.DocumentPainter;
import unnamed.PayloadInfo;

/**
 * Base of the renderers of events on a lane of a clip: paints each visible event as a dot at its
 * time and centre and hit-tests that dot. Times map to x through the lane's geometry, values run
 * from the bottom of the lane (0) to its top (1).
 */
public abstract class AbstractEventRenderer
{
    /** The radius of an event's dot, in units of the visible width. */
    static final double DOT_RADIUS = 3.0;

    protected AbstractEventRenderer(final GraphicsContext painter, final TimelineModel model, final TimelineGeometry geometry,
        final ActionBinder actions, final GeometryMapping interactions, final List attributes, final long clipStart,
        final long clipEnd, final boolean endVisible)
    {
        // Passing a clipEnd before clipStart fails the assertion.
        assert clipEnd >= clipStart;
        this.painter = painter;
        this.model = model;
        this.geometry = geometry;
        this.actions = actions;
        this.interactions = interactions;
        this.attributes = attributes;
        this.clipStart = clipStart;
        this.clipEnd = clipEnd;
        this.endVisible = endVisible;
    }

    /** Whether several events may be selected at once. */
    abstract boolean allowsMultiSelect();

    /**
     * Paints the event as a dot when its position lies within the clip.
     */
    public void paintIfVisible(final DocumentPainter event, final double pixelsPerQuarter, final double startTime,
        final double indent, final boolean mirrored)
    {
        final double position = event.getPosition();
        // Both bounds are inclusive, so an event exactly at clipStart or clipEnd is painted.
        if (position < clipStart || position > clipEnd)
        {
            return;
        }
        // The time is taken relative to startTime, and indent shifts the whole lane.
        final double x = geometry.timeToX(position - startTime) + indent;
        final double y = getCenterY(event, pixelsPerQuarter, geometry.getTop());
        painter.setColor(Color.CURSOR);
        // Mirroring reflects x about indent: with indent 10, an x of 25 becomes -5. The radius
        // scales with the device, so at scale 2 it is 6.
        painter.circle(mirrored ? 2 * indent - x : x, y, DOT_RADIUS * getVisibleWidth());
        painter.fill();
    }

    /**
     * The y of the event's centre: the middle of the lane unless the kind of event places it.
     */
    protected double getCenterY(final DocumentPainter event, final double distance, final double currentY)
    {
        // The base ignores the event and the distance; subclasses that place events use them.
        return currentY + geometry.getHeight() / 2.0;
    }

    /**
     * Whether the point hits the dot of the event.
     */
    public boolean hitTest(final Object event, final PayloadInfo data, final DocumentPainter metadata, final double level,
        final double graphics, final double pixelsPerQuarter, final double startTime, final double indent, final int workingOffset,
        final DoublePoint pixelPoint)
    {
        // Throws ClassCastException when the event is no DocumentPainter. The dot is tested at its
        // unmirrored place, whatever the clip range.
        final DocumentPainter painted = (DocumentPainter) event;
        final double x = geometry.timeToX(painted.getPosition() - startTime) + indent;
        final double y = getCenterY(painted, pixelsPerQuarter, geometry.getTop());
        final double radius = DOT_RADIUS * getVisibleWidth();
        final double dx = pixelPoint.getX() - x;
        final double dy = pixelPoint.getY() - y;
        // A point exactly on the rim hits; at radius 3, a point 3 units away still counts.
        return dx * dx + dy * dy <= radius * radius;
    }

    protected double xToTime(final double x)
    {
        return geometry.xToTime(x);
    }

    /** The top of the area that the event's values are drawn in. */
    protected double getItemX(final DocumentPainter event, final double level, final PayloadInfo data, final DocumentPainter metadata)
    {
        // Without data the top of the lane itself.
        return geometry.getTop() + (data != null ? data.getOffset() : 0.0);
    }

    /** The height of the area that the event's values are drawn in. */
    protected double getStartInset(final DocumentPainter event, final double level)
    {
        return geometry.getHeight();
    }

    /** The width in device pixels of one unit. */
    protected double getVisibleWidth()
    {
        return painter.getScale();
    }

    public TimelineModel getModel()
    {
        return model;
    }

    public ActionBinder getActions()
    {
        return actions;
    }

    public GeometryMapping getInteractions()
    {
        return interactions;
    }

    public List getAttributes()
    {
        return attributes;
    }

    public boolean isEndVisible()
    {
        return endVisible;
    }

    private final GraphicsContext painter;

    private final TimelineModel model;

    private final TimelineGeometry geometry;

    private final ActionBinder actions;

    private final GeometryMapping interactions;

    private final List attributes;

    private final long clipStart;

    private final long clipEnd;

    private final boolean endVisible;
}
