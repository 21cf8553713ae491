package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.Bounds;
import com.drarovan.graphics.GraphicsContext;

/**
 * Paints the values of a control lane as bars across an area, one bar per value.
 */
public interface ControlLanePainter
{
    /**
     * In the painters of ControlLanePainters, a value of 0 reaches the area's bottom and 1 its
     * top.
     */
    void paint(GraphicsContext canvas, Bounds area, java.util.List<Double> values);
}
