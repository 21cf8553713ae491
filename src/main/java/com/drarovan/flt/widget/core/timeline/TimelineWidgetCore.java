package com.drarovan.flt.widget.core.timeline;

import unnamed.AttachContext;

/**
 * Common root of the widgets placed on a timeline: the display scale while attached, the mapping
 * of beats to x, and the repaint flag. Children may attach to a widget, which passes on its scale.
 */
public class TimelineWidgetCore implements AttachContext
{
    private AttachContext attachContext;

    private double scale = 1.0;

    private double origin;

    private double pixelsPerBeat = 1.0;

    private boolean repaintNeeded;

    protected TimelineWidgetCore()
    {
    }


    /**
     * Shows the widget in the context; it may not be attached twice.
     */
    public final void attach(final AttachContext context)
    {
        // Checked only when assertions are on.
        assert Asserts.check(context != null && this.attachContext == null);
        onAttach(context);
    }


    public final void detach()
    {
        assert Asserts.check(this.attachContext != null);
        onDetach();
    }


    public boolean isAttached()
    {
        return this.attachContext != null;
    }


    protected void onAttach(final AttachContext context)
    {
        this.attachContext = context;
        // The scale is read once here; a later change in the context is not followed until the
        // next attach.
        this.scale = context.getScale();
        repaint();
    }


    protected void onDetach()
    {
        // The scale stays as it was, so scale() keeps using it after detaching.
        this.attachContext = null;
    }


    /**
     * Marks the widget for painting and passes the request on through onRepaintRequested.
     */
    public void repaint()
    {
        this.repaintNeeded = true;
        onRepaintRequested();
    }


    /**
     * Hook for widgets whose container paints them on request.
     */
    protected void onRepaintRequested()
    {
    }


    public boolean isRepaintNeeded()
    {
        return this.repaintNeeded;
    }


    protected void markPainted()
    {
        this.repaintNeeded = false;
    }


    @Override
    public double getScale()
    {
        return this.scale;
    }


    /**
     * Units to pixels, rounded; 41 units at scale 1.5 give 62 pixels.
     */
    protected long scale(final long units)
    {
        return Math.round(units * this.scale);
    }


    protected long unscale(final long pixels)
    {
        // 62 pixels at scale 1.5 give 41 units, undoing scale for that case.
        return Math.round(pixels / this.scale);
    }


    /**
     * Sets the beat shown at x = 0 and the pixels one beat takes.
     */
    public void setVisibleRange(final double origin, final double pixelsPerBeat)
    {
        // xToBeat divides by it, so it must be positive.
        assert Asserts.check(pixelsPerBeat > 0.0);
        this.origin = origin;
        this.pixelsPerBeat = pixelsPerBeat;
        repaint();
    }


    public double getPixelsPerBeat()
    {
        return this.pixelsPerBeat;
    }


    public double beatToX(final double beat)
    {
        // With origin 4 and 20 pixels per beat, beat 6 is at x 40 and xToBeat(40) is 6.
        return (beat - this.origin) * this.pixelsPerBeat;
    }


    public double xToBeat(final double x)
    {
        return this.origin + x / this.pixelsPerBeat;
    }
}
