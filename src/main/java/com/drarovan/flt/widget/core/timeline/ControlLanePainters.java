package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.Bounds;
import com.drarovan.graphics.GraphicsContext;

import java.util.List;

import unnamed.Color;
import unnamed.ControlLaneModel;

/**
 * The painters of the control lanes: bars grow from the bottom for the plain kinds and from the
 * middle for the bipolar ones.
 */
public final class ControlLanePainters
{
    private ControlLanePainters()
    {
    }

    public static ControlLanePainter create(final ControlLaneModel.Kind kind)
    {
        // A bar spans from the base to the value, so bipolar bars rise above mid-height and drop
        // below it.
        final double base = kind.isBipolar() ? 0.5 : 0.0;
        return (canvas, area, values) -> paintBars(canvas, area, values, base);
    }

    private static void paintBars(final GraphicsContext canvas, final Bounds area, final List<Double> values, final double base)
    {
        // No values means nothing is drawn, and no division by zero happens.
        if (values.isEmpty())
        {
            return;
        }
        // Each value gets an equal slice: 4 values across a width of 200 give 50 each.
        final double width = area.getWidth() / values.size();
        canvas.setColor(Color.CURSOR);
        for (int i = 0; i < values.size(); i++)
        {
            final double value = values.get(i);
            // The max and min here order the edges, so a bar's height is never negative on either
            // side of the base.
            final double top = area.getY() + (1.0 - Math.max(value, base)) * area.getHeight();
            final double bottom = area.getY() + (1.0 - Math.min(value, base)) * area.getHeight();
            // Bars keep a gap of 1 between them but are never narrower than 1.
            canvas.rectangle(area.getX() + i * width, top, Math.max(1.0, width - 1.0), bottom - top);
        }
        canvas.fill();
    }
}
