/*
 * Wraps another Graphics and shifts drawing positions by a stored offset. Each call that takes a
 * position adds offsetX and offsetY to its x and y before passing it to the target, while sizes,
 * radii and angles go through unchanged. getBounds and getCurrentPoint return positions, so they
 * subtract the offset to map back. The offset changes through translateBy, scale and scaleUniform,
 * and saveState and restoreState push and pop it on a stack alongside the target's own state, so
 * those two calls must be paired. Most other calls are forwarded verbatim.
 */
package com.drarovan.graphics;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.Point;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Stack;

import unnamed.Asserts;
import unnamed.Color;
import unnamed.Path;

public class OffsetGraphics implements Graphics, Sink {

    /**
     * The offset starts at the given values and changes later. flushEnabled is fixed for the
     * wrapper's lifetime and gates only flushIfEnabled, not flush or flushAll.
     */
    public OffsetGraphics(final Graphics target, final long offsetX, final long offsetY, final boolean flushEnabled) {
        assert Asserts.check(target != null);
        this.target = target;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.flushEnabled = flushEnabled;
    }

    /**
     * Returns the wrapped Graphics, which receives coordinates already shifted by the current
     * offset.
     */
    public Graphics getTarget() {
        return target;
    }

    @Override
    public DefaultContext getSurface() {
        return target.getSurface();
    }

    /**
     * x and y are floats, so x + offsetX is computed in float arithmetic and a large offset loses
     * precision, unlike the double arithmetic used by the other position methods.
     */
    @Override
    public void moveTo(final float x, final float y) {
        // Like lineTo, moveTo forwards its point with the offset.
        target.moveTo(x + offsetX, y + offsetY);
    }

    /**
     * Only the centre moves, since radius and angles don't depend on position. With offset (10,
     * 20), drawArc(5, 5, ...) centres the arc at (15, 25) on the target.
     */
    @Override
    public void drawArc(final double x, final double y, final double radius, final double startAngle,
                        final double endAngle) {
        target.drawArc(x + offsetX, y + offsetY, radius, startAngle, endAngle);
    }

    @Override
    public void fillArc(final double x, final double y, final double radius, final double startAngle,
                        final double endAngle) {
        target.fillArc(x + offsetX, y + offsetY, radius, startAngle, endAngle);

    }

    /**
     * flush always forwards, whatever flushEnabled holds; only flushIfEnabled consults the flag.
     */
    @Override
    public void flush() {
        target.flush();
    }

    @Override
    public void close() {
        target.close();
    }

    /**
     * All three points get the same shift, so the curve is translated without changing its shape.
     */
    @Override
    public void drawCubic(final double x1, final double y1, final double x2, final double y2, final double x3,
                          final double y3) {
        target.drawCubic(x1 + offsetX, y1 + offsetY, x2 + offsetX, y2 + offsetY, x3 + offsetX, y3 + offsetY);
    }

    /**
     * When flushEnabled is false the call stops here and the target is never asked; when it is
     * true, the target's own flushIfEnabled decides.
     */
    @Override
    public void flushIfEnabled() {
        if (flushEnabled) {
            target.flushIfEnabled();
        }
    }

    @Override
    public void drawImage(final RoutingMode buffer, final double x, final double y, final ImageOptions options) {
        target.drawImage(buffer, x + offsetX, y + offsetY, options);
    }

    @Override
    public void drawImageAlpha(final RoutingMode buffer, final double x, final double y, final double alpha) {
        target.drawImageAlpha(buffer, x + offsetX, y + offsetY, alpha);
    }

    @Override
    public void drawText(final double x, final double y, final String text, final Color font) {
        target.drawText(x + offsetX, y + offsetY, text, font);
    }

    @Override
    public void drawTextAligned(final double x, final double y, final String text, final Color font, final boolean align) {

        target.drawTextAligned(x + offsetX, y + offsetY, text, font, align);
    }

    /**
     * The path is forwarded unshifted, so its coordinates reach the target without this wrapper's
     * offset.
     */
    @Override
    public void fillPath(final Path path) {
        target.fillPath(path);
    }

    @Override
    public double getScale() {
        return target.getScale();
    }

    @Override
    public int getPrecision() {
        return target.getPrecision();
    }

    /**
     * Rotation goes to the target without touching the offset, unlike scale and scaleUniform,
     * which rescale it.
     */
    @Override
    public void rotate(final double angle) {
        target.rotate(angle);
    }

    /**
     * Equality and hashing both defer to the target: equals compares obj against the target, and
     * the wrapper hashes the same as its target.
     */
    @Override
    public boolean equals(final Object obj) {
        return target.equals(obj);
    }

    @Override
    public void endFrame() {
        target.endFrame();
    }

    @Override
    public void beginFrame() {
        target.beginFrame();
    }

    /**
     * Converts the target's bounds into this wrapper's coordinates by translating the rectangle
     * the target returned by the negated offset. With offset (10, 20), the target's point (10, 20)
     * corresponds to (0, 0) here.
     */
    @Override
    public DoubleRectangle getBounds() {
        final DoubleRectangle rectangle = target.getBounds();
        rectangle.translate(-offsetX, -offsetY);
        return rectangle;
    }

    @Override
    public FontExtents getFontExtents() {
        return target.getFontExtents();
    }

    @Override
    public TextExtents getTextExtents(final String text) {
        return target.getTextExtents(text);
    }

    @Override
    public int hashCode() {
        return target.hashCode();
    }

    @Override
    public void drawLine(final double x, final double y) {
        target.drawLine(x + offsetX, y + offsetY);
    }

    /**
     * Creating an image involves no position, so size and format pass through unchanged.
     */
    @Override
    public RoutingMode createImage(final int width, final int height, final PixelFormat buffer) {
        return target.createImage(width, height, buffer);
    }

    @Override
    public void fillShape(final Shape shape, final double x, final double y) {
        target.fillShape(shape, x + offsetX, y + offsetY);
    }

    @Override
    public void lineTo(final double x, final double y) {
        target.lineTo(x + offsetX, y + offsetY);
    }

    /**
     * Only the corner moves, and width and height stay as given. The same holds for strokeRect,
     * fillRect and the rounded, shadow and oval variants below.
     */
    @Override
    public void rectangle(final double x, final double y, final double width, final double height) {
        target.rectangle(x + offsetX, y + offsetY, width, height);
    }

    @Override
    public void fill() {
        target.fill();
    }

    @Override
    public void stroke() {
        target.stroke();
    }

    @Override
    public void setLineWidth(final double width) {
        target.setLineWidth(width);
    }

    @Override
    public void reset() {
        target.reset();
    }

    @Override
    public void strokeRect(final double x, final double y, final double w, final double h) {
        target.strokeRect(x + offsetX, y + offsetY, w, h);
    }

    /**
     * Coordinates here are longs, so x + offsetX is exact long addition rather than floating
     * point.
     */
    @Override
    public void fillRect(final long x, final long y, final long width, final long height) {
        target.fillRect(x + offsetX, y + offsetY, width, height);
    }

    /**
     * Restores the target first, then pops the offset pushed by the matching saveState. A restore
     * with nothing saved makes Stack.pop throw EmptyStackException, after the target has already
     * restored.
     */
    @Override
    public void restoreState() {
        target.restoreState();
        final Point savedData = (Point) stateStack.pop();
        offsetX = savedData.getX();
        offsetY = savedData.getY();
    }

    @Override
    public void drawRoundRect(final double x, final double y, final double width, final double height,
            final double arc, final EnumSet corners) {
        target.drawRoundRect(x + offsetX, y + offsetY, width, height, arc, corners);
    }

    @Override
    public void fillRoundRect(final double x, final double y, final double width, final double height,
            final double arc, final EnumSet corners) {
        target.fillRoundRect(x + offsetX, y + offsetY, width, height, arc, corners);
    }

    @Override
    public void drawGlyphs(final double x, final double y, final double width, final double height, final double radius,
            final Color fg, final Color bg, final EnumSet flip) {
        target.drawGlyphs(x + offsetX, y + offsetY, width, height, radius, fg, bg, flip);
    }

    @Override
    public void drawShadow(final double x, final double y, final double width, final double height, final double radiusX,
            final EnumSet corners, final double alpha) {
        target.drawShadow(x + offsetX, y + offsetY, width, height, radiusX, corners, alpha);
    }

    @Override
    public void strokeOval(final double x, final double y, final double width, final double height, final double arc,
            final EnumSet flip) {
        target.strokeOval(x + offsetX, y + offsetY, width, height, arc, flip);
    }

    @Override
    public void drawPixels(final double x, final double y, final double w, final double h, final int pixels) {
        target.drawPixels(x + offsetX, y + offsetY, w, h, pixels);
    }

    /**
     * Long position plus long offset; the colours, ptr and size values pass through untouched.
     */
    @Override
    public void drawBitmap(final long x, final long y, final int width, final int height, final Color color,
            final Color clip, final long ptr, final int size) {
        target.drawBitmap(x + offsetX, y + offsetY, width, height, color, clip, ptr, size);
    }

    @Override
    public void drawRaster(final long x, final long y, final int width, final int height,
            final boolean[] flags, final float[] values, final int[] indices, final int count, final boolean grid) {
        // The grid argument is forwarded as given.
        target.drawRaster(x + offsetX, y + offsetY, width, height, flags, values, indices, count, grid);
    }

    /**
     * Pushes the current offset as a Point after saving the target's state. Each restoreState must
     * follow a matching saveState so that this stack and the target's stay aligned.
     */
    @Override
    public void saveState() {
        target.saveState();
        stateStack.push(new Point(offsetX, offsetY));
    }

    @Override
    public int getAlpha() {
        return target.getAlpha();
    }

    /**
     * Divides each offset by its factor and truncates toward zero before forwarding, so the offset
     * can lose its fraction: offsetX 10 with sx 4 gives 10 / 4 = 2.5, stored as 2. A factor of 0
     * gives an infinite or NaN quotient, which the cast turns into a long extreme or 0.
     */
    @Override
    public void scale(final double sx, final double sy) {
        offsetX = (long) (offsetX / sx);
        offsetY = (long) (offsetY / sy);
        target.scale(sx, sy);
    }

    /**
     * Works like scale with one factor for both axes: offsets 10 and 20 with scale 2 become 5 and
     * 10.
     */
    @Override
    public void scaleUniform(final double scale) {
        offsetX = (long) (offsetX / scale);
        offsetY = (long) (offsetY / scale);
        target.scaleUniform(scale);
    }

    /**
     * The clip rectangle is forwarded unshifted, so its x and y are taken in the target's
     * coordinates, unlike strokeRect and fillRect.
     */
    @Override
    public void clipRect(final double x, final double y, final double w, final double h) {
        target.clipRect(x, y, w, h);
    }

    @Override
    public void setFont(final Color color) {
        // setFont forwards to the target's setFont.
        target.setFont(color);
    }

    @Override
    public void setPaint(final Paint paint) {
        target.setPaint(paint);
    }

    @Override
    public Color getFont(final Color font) {
        return target.getFont(font);
    }

    @Override
    public void setDashes(final double[] dashes, final double phase) {
        target.setDashes(dashes, phase);
    }

    @Override
    public void setDashOffset(final double dashOffset) {
        assert Asserts.check(false);
    }

    @Override
    public void setDash(final double[] dashes) {
        target.setDash(dashes);
    }

    @Override
    public void setClip(final Clip clip) {
        target.setClip(clip);
    }

    @Override
    public void setCompositing(final Compositing compositing) {
        target.setCompositing(compositing);
    }

    @Override
    public void setOpacity(final double alpha) {
        target.setOpacity(alpha);
    }

    @Override
    public void setLineCap(final LineCap lineCap) {
        target.setLineCap(lineCap);
    }

    @Override
    public void setLineJoin(final LineJoin lineJoin) {
        target.setLineJoin(lineJoin);
    }

    @Override
    public void setMiterLimit(final double miterLimit) {
        target.setMiterLimit(miterLimit);
    }

    @Override
    public void setFillRule(final FillRule value) {
        target.setFillRule(value);
    }

    @Override
    public void setQuality(final RenderQuality value) {
        target.setQuality(value);
    }

    @Override
    public void setHint(final RenderHint value) {
        target.setHint(value);
    }

    @Override
    public void setFlatness(final double value) {
        target.setFlatness(value);
    }

    @Override
    public void flushAll() {
        target.flushAll();
    }

    @Override
    public void sync() {
        target.sync();
    }

    @Override
    public String toString() {
        return target.toString();
    }

    /**
     * The offset is a long, so each compound assignment adds in double and then truncates toward
     * zero: offsetX 3 with dx 0.5 stays 3, and -3 with dx 0.5 becomes -2. With assertions on, each
     * check requires a nonzero shift to move the double sum in its own direction, which fails once
     * the offset is too large for double to register dx.
     */
    @Override
    public void translateBy(final double dx, final double dy) {
        assert Asserts.check(dx > 0 ? offsetX + dx > offsetX : true);
        assert Asserts.check(dx < 0 ? offsetX + dx < offsetX : true);
        assert Asserts.check(dy > 0 ? offsetY + dy > offsetY : true);
        assert Asserts.check(dy < 0 ? offsetY + dy < offsetY : true);
        offsetX += dx;
        offsetY += dy;

    }

    /**
     * Shifts x by the offset and lets the target map the result; with offsetX 10, mapX(0) returns
     * the target's mapping of 10.
     */
    @Override
    public double mapX(final double x) {
        return target.mapX(x + offsetX);
    }

    @Override
    public double mapY(final double y) {
        return target.mapY(y + offsetY);
    }

    /**
     * Measures at the shifted position with the size unchanged, as measureArc does for its centre.
     */
    @Override
    public Measurement measureRect(final double x, final double y, final double w, final double h) {
        return target.measureRect(x + offsetX, y + offsetY, w, h);
    }

    @Override
    public Measurement measureArc(final double x, final double y, final double radius, final double startAngle,
            final double endAngle, final double flipY) {
        return target.measureArc(x + offsetX, y + offsetY, radius, startAngle, endAngle, flipY);
    }

    @Override
    public ClipInfo getClipInfo() {
        return target.getClipInfo();
    }

    @Override
    public Point getCurrentPoint() {
        // The target's point is offset by subtracting, as getBounds() does.
        return target.getCurrentPoint().offset(-offsetX, -offsetY);
    }

    /**
     * Returns this wrapper's own list, created empty with capacity 4, not the target's saved
     * items.
     */
    @Override
    public ArrayList getSavedItems() {
        return savedItems;
    }

    /**
     * Holds one Point per outstanding saveState, recording offsetX and offsetY at the time of the
     * save; restoreState pops it back.
     */
    private final Stack stateStack = new Stack();

    private final Graphics target;

    /**
     * Current shift added to positions; changed by translateBy, scale, scaleUniform and
     * restoreState.
     */
    private long offsetX;
    private long offsetY;
    private final boolean flushEnabled;
    private ArrayList savedItems = new ArrayList(4);

}
