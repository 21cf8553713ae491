package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.Bounds;
import com.drarovan.graphics.GraphicsContext;

/**
 * A strip on the timeline that shows one position, such as the play cursor. Positions map to pixels
 * through the visible origin and the pixels per time unit.
 */
public abstract class AbstractTimelineValue
{
    /**
     * The shown position; negative infinity means none is set.
     */
    protected double value = Double.NEGATIVE_INFINITY;

    private double origin;

    private double pixelsPerUnit = 1.0;

    private long height;

    private boolean repaintNeeded;

    protected AbstractTimelineValue()
    {
    }


    public double getValue()
    {
        return this.value;
    }


    /**
     * Only a real change goes on to onValueChanged, which gets the old value.
     */
    public void setValue(final double value)
    {
        // Double.compare treats NaN as equal to NaN and tells -0.0 from 0.0. So setting NaN twice
        // notifies once, while switching between 0.0 and -0.0 notifies.
        if (Double.compare(value, this.value) != 0)
        {
            final double oldValue = this.value;
            this.value = value;
            // Runs after the field is set, so getValue returns the new value there.
            onValueChanged(oldValue);
        }
    }


    protected void onValueChanged(final double oldValue)
    {
        this.repaintNeeded = true;
    }


    /**
     * Hook for subclasses that show markers beside the position; the strip needs painting again.
     */
    protected void refreshMarkers()
    {
        this.repaintNeeded = true;
    }


    public boolean isRepaintNeeded()
    {
        return this.repaintNeeded;
    }


    /**
     * Sets the time shown at pixel 0 and the pixels that one time unit takes.
     */
    public void setMapping(final double origin, final double pixelsPerUnit)
    {
        // Must be positive: toTime divides by it, and a negative scale would mirror the strip.
        assert Asserts.check(pixelsPerUnit > 0.0);
        this.origin = origin;
        this.pixelsPerUnit = pixelsPerUnit;
        this.repaintNeeded = true;
    }


    public double toPixel(final double time)
    {
        // Example: with origin 4 and 20 pixels per unit, time 6.5 maps to pixel 50, and toTime(50)
        // gives 6.5 back.
        return (time - this.origin) * this.pixelsPerUnit;
    }


    public double toTime(final double pixel)
    {
        return this.origin + pixel / this.pixelsPerUnit;
    }


    public long getHeight()
    {
        return this.height;
    }


    public void setHeight(final long height)
    {
        this.height = height;
    }


    /**
     * Paints the strip; x and y are the scroll offsets and clip the area to paint.
     */
    protected void draw(final GraphicsContext gc, final double x, final double y, final Bounds clip)
    {
        // Subclasses overriding draw must call super, or the repaint flag stays set.
        this.repaintNeeded = false;
    }


    public void paint(final GraphicsContext gc, final Bounds clip)
    {
        // Paints with no scroll offset.
        draw(gc, 0.0, 0.0, clip);
    }
}
