/*
 * Holds one context's drawing state: visible bounds, a pending clip rectangle, scale, alpha and
 * the current font, with a shallow copy for snapshots. setClip only records the clip, and
 * applyClip later intersects it with the bounds. translate moves the bounds and any pending clip
 * together.
 */
package com.drarovan.graphics.render_commands;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.graphics.FontExtents;
import com.drarovan.graphics.TextExtents;

import unnamed.Checks;

class DrawState implements Cloneable {
    private double x, y, width, height;
    private boolean clipActive;
    private double clipX, clipY, clipWidth, clipHeight;
    private double scale = 1.0;
    private double alpha = 1.0;
    /**
     * Null until setFont is called, so the font-extent and text-extent queries throw
     * NullPointerException before then.
     */
    private TextDrawable font;

    public DrawState(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public FontExtents getFontExtents() {
        return font.getFontExtents();
    }

    public TextDrawable getFont() {
        return font;
    }

    public void setFont(TextDrawable font) {
        this.font = font;
    }

    public TextExtents getTextExtents(String text) {
        return font.getTextExtents(text);
    }

    public DoubleRectangle getBounds() {
        return new DoubleRectangle(x, y, width, height);
    }

    /** The opacity, from 0 to 1, that rectangles and images are drawn with. */
    public double getAlpha() {
        return alpha;
    }

    public void setAlpha(double alpha) {
        this.alpha = alpha;
    }

    public double getScale() {
        return scale;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public void applyClip() {
        if (!clipActive) {
            return;
        }
        final double cx = clipX;
        final double cy = clipY;
        final double cw = clipWidth;
        final double ch = clipHeight;
        assert Checks.holds(cw >= 0 && ch >= 0);
        // Intersects bounds with clip on each axis and clamps to zero when they don't overlap.
        // With x=0 and width=100, a clip at cx=50, cw=100 gives x=50 and width=min(100,150)-50=50.
        // A clip at cx=200 gives x=200 and width=max(0,100-200)=0.
        final double newLeft = Math.max(x, cx);
        final double newWidth = Math.max(0, Math.min(x + width, cx + cw) - newLeft);
        x = newLeft;
        width = newWidth;

        final double newTop = Math.max(y, cy);
        final double newHeight = Math.max(0, Math.min(y + height, cy + ch) - newTop);
        y = newTop;
        height = newHeight;
        // The clip is used up, so calling applyClip again without a new setClip leaves the bounds
        // unchanged.
        clipActive = false;
    }

    public void setClip(double x, double y, double width, double height) {
        clipX = x;
        clipY = y;
        clipWidth = width;
        clipHeight = height;
        clipActive = true;
    }

    public void clearClip() {
        clipActive = false;
    }

    public void translate(double dx, double dy) {
        // Moving the origin by (dx, dy) shifts the bounds the opposite way in local coordinates,
        // and a pending clip is shifted the same way so it still lines up when applied.
        x -= dx;
        y -= dy;
        if (clipActive) {
            clipX -= dx;
            clipY -= dy;
        }
    }

    protected DrawState copy() {
        try {
            // Object.clone copies the double and boolean fields, but the copy shares the same font
            // object.
            return (DrawState) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }

    }

    @Override
    protected Object clone() {
        return copy();
    }
}
