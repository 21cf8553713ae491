package com.drarovan.graphics;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.Point;

import java.util.ArrayList;
import java.util.EnumSet;

import unnamed.Color;
import unnamed.Path;

/**
 * The drawing calls that widgets make on a target; OffsetGraphics forwards each of them.
 */
public interface Graphics extends SurfaceProvider, Sink {

    /**
     * Takes floats while lineTo takes doubles, so a double start point is narrowed to float.
     */
    void moveTo(float x, float y);

    void lineTo(double x, double y);

    /**
     * Adds a rectangle to the current path.
     */
    void rectangle(double x, double y, double width, double height);

    /**
     * Fills the current path with the current colour and clears the path.
     */
    void fill();

    /**
     * Draws the outline of the current path with the current colour and line width and clears the path.
     */
    void stroke();

    void setLineWidth(double width);

    void drawLine(double x, double y);

    void drawArc(double x, double y, double radius, double startAngle, double endAngle);

    void fillArc(double x, double y, double radius, double startAngle, double endAngle);

    void drawCubic(double x1, double y1, double x2, double y2, double x3, double y3);

    /**
     * Takes the image that createImage returns, which is typed RoutingMode.
     */
    void drawImage(RoutingMode buffer, double x, double y, ImageOptions options);

    void drawImageAlpha(RoutingMode buffer, double x, double y, double alpha);

    void drawText(double x, double y, String text, Color font);

    void drawTextAligned(double x, double y, String text, Color font, boolean align);

    void fillPath(Path path);

    double getScale();

    int getPrecision();

    void rotate(double angle);

    void beginFrame();

    void endFrame();

    DoubleRectangle getBounds();

    FontExtents getFontExtents();

    TextExtents getTextExtents(String text);

    RoutingMode createImage(int width, int height, PixelFormat buffer);

    void fillShape(Shape shape, double x, double y);

    void reset();

    void strokeRect(double x, double y, double w, double h);

    /**
     * Takes whole-number coordinates, unlike strokeRect and fillRoundRect.
     */
    void fillRect(long x, long y, long width, long height);

    void saveState();

    void restoreState();

    void drawRoundRect(double x, double y, double width, double height, double arc, EnumSet corners);

    /**
     * The set names the corners to round; FillPainter passes an arc of 0.
     */
    void fillRoundRect(double x, double y, double width, double height, double arc, EnumSet corners);

    void drawGlyphs(double x, double y, double width, double height, double radius, Color fg, Color bg, EnumSet flip);

    void drawShadow(double x, double y, double width, double height, double radiusX, EnumSet corners, double alpha);

    void strokeOval(double x, double y, double width, double height, double arc, EnumSet flip);

    void drawPixels(double x, double y, double w, double h, int pixels);

    void drawBitmap(long x, long y, int width, int height, Color color, Color clip, long ptr, int size);

    void drawRaster(long x, long y, int width, int height, boolean[] flags, float[] values, int[] indices, int count,
            boolean grid);

    int getAlpha();

    void scale(double sx, double sy);

    void scaleUniform(double scale);

    void clipRect(double x, double y, double w, double h);

    void setFont(Color color);

    /**
     * The current colour is what setFont sets.
     */
    default void setColor(Color color) {
        // Only forwards, so implementations change the colour in setFont; overriding setColor
        // alone would leave direct setFont calls unaffected.
        setFont(color);
    }

    void setPaint(Paint paint);

    Color getFont(Color font);

    void setDashes(double[] dashes, double phase);

    void setDashOffset(double dashOffset);

    void setDash(double[] dashes);

    void setClip(Clip clip);

    /** Clips drawing to the rectangle. */
    default void setClip(DoubleRectangle rectangle) {
        // Passes the rectangle's four values to clipRect, so it clips exactly as clipRect does.
        clipRect(rectangle.getX(), rectangle.getY(), rectangle.getWidth(), rectangle.getHeight());
    }

    /** The area drawing goes to: the bounds of the surface. */
    default DoubleRectangle getClipBounds() {
        // Always the full bounds; clipRect calls do not shrink what this returns.
        return getBounds();
    }

    /** Restores the state saved last (see {@link #restoreState()}). */
    default void restore() {
        // Same as restoreState, so each call pairs with one saveState.
        restoreState();
    }

    void setCompositing(Compositing compositing);

    void setOpacity(double alpha);

    void setLineCap(LineCap lineCap);

    void setLineJoin(LineJoin lineJoin);

    void setMiterLimit(double miterLimit);

    void setFillRule(FillRule value);

    void setQuality(RenderQuality value);

    void setHint(RenderHint value);

    void setFlatness(double value);

    void translateBy(double dx, double dy);

    double mapX(double x);

    double mapY(double y);

    Measurement measureRect(double x, double y, double w, double h);

    Measurement measureArc(double x, double y, double radius, double startAngle, double endAngle, double flipY);

    ClipInfo getClipInfo();

    Point getCurrentPoint();

    ArrayList getSavedItems();

}
