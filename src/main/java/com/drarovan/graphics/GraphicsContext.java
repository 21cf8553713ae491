package com.drarovan.graphics;

import com.drarovan.base.geom.DoubleRectangle;

import unnamed.Color;

/**
 * Path-based drawing context that the timeline widgets paint with: build a path, then stroke or
 * fill it with the current colour and line width.
 */
public interface GraphicsContext {

    void moveTo(double x, double y);

    void lineTo(double x, double y);

    void closePath();

    void rectangle(double x, double y, double width, double height);

    void circle(double x, double y, double radius);

    /**
     * Draws the outline of the current path and clears the path.
     */
    void stroke();

    /**
     * Fills the current path and clears the path.
     */
    void fill();

    void setColor(Color color);

    void setRgba(double red, double green, double blue, double alpha);

    void setLineWidth(double width);

    double getScale();

    DoubleRectangle getClipBounds();

    /**
     * Creates an off-screen surface of the given size that can be painted into this context.
     */
    ImageSurface createSurface(int width, int height, PixelFormat format);

    Gradient createLinearGradient(double x0, double y0, double x1, double y1);

    /**
     * Fills and strokes with the gradient from now on, until a colour is set.
     */
    void setPaint(Gradient gradient);

    /**
     * Fills and strokes with the gradient from now on, as {@link #setPaint(Gradient)}.
     */
    default void setGradient(final Gradient gradient) {
        // Only forwards, so implementations override setPaint; an override of setGradient alone
        // would be bypassed by callers of setPaint.
        setPaint(gradient);
    }

    /**
     * The layer of the given number; layers are painted in order of their numbers when the
     * drawing ends.
     */
    PaintLayer layer(int index);

    /**
     * Units to device pixels at the context's scale.
     */
    float pixels(long units);

    /**
     * Ends drawing with this context; no further calls may follow.
     */
    void dispose();

    /**
     * The lowest layer, as {@code layer(0)}.
     */
    default PaintLayer baseLayer() {
        // Layer 0 is painted first, so anything on it ends up below every higher layer.
        return layer(0);
    }

    /**
     * Device pixels per unit, as {@link #getScale()}.
     */
    default double getPixelScale() {
        // Forwards to getScale, so both always agree.
        return getScale();
    }

    /**
     * Units to device pixels, as {@link #pixels(long)}.
     */
    default float toPixels(final long units) {
        // Forwards to pixels; units are whole numbers, so a fractional length must be rounded
        // before the call.
        return pixels(units);
    }

    /**
     * Adds a rectangle to the current path, as {@link #rectangle(double, double, double, double)}.
     */
    default void addRect(final double x, final double y, final double width, final double height) {
        // Forwards to rectangle, so the path is extended, not filled.
        rectangle(x, y, width, height);
    }

    /**
     * Keeps the drawing state (clip, colour, font, fill rule) to be restored later.
     */
    void save();

    /**
     * Returns to the state kept by the matching save, clip included, so a clip set in between ends
     * here.
     */
    void restore();

    /**
     * Narrows the visible area to the current path and clears the path.
     */
    void clip();

    void setFillRule(FillRule rule);

    /**
     * The font that drawText uses from now on.
     */
    void setFont(Font font);

    /**
     * The y value is the text's baseline, not its top; the font last set by setFont is used.
     */
    void drawText(double x, double baseline, String text, Color color);

}
