package com.drarovan.graphics.render_commands;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.graphics.Canvas;
import com.drarovan.graphics.DefaultContext;
import com.drarovan.graphics.FillRule;
import com.drarovan.graphics.Font;
import com.drarovan.graphics.FontExtents;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.Gradient;
import com.drarovan.graphics.ImageFilter;
import com.drarovan.graphics.ImageFormat;
import com.drarovan.graphics.ImageSurface;
import com.drarovan.graphics.LayeredPainter;
import com.drarovan.graphics.MemoryImage;
import com.drarovan.graphics.PaintLayer;
import com.drarovan.graphics.PixelFormat;
import com.drarovan.graphics.RenderQuality;
import com.drarovan.graphics.SurfaceInfo;
import com.drarovan.graphics.SurfaceProvider;
import com.drarovan.graphics.TextExtents;
import com.drarovan.graphics.WindowSurface;

import java.util.ArrayDeque;
import java.util.Deque;

import unnamed.Color;

/**
 * A canvas open on one surface: each call writes its command for the surface's graphics output and
 * keeps the local state (visible area, clip, font) that the renderer's state stack mirrors.
 */
public class DrawingContext implements Canvas, GraphicsContext, SurfaceProvider {
    private final RenderCommandContext context;
    private final GraphicsOutput output;
    private final WindowSurface surface;
    /**
     * There is one copy per save, popped by restore, so the local state matches the renderer's
     * state stack.
     */
    private final Deque<DrawState> savedStates = new ArrayDeque<>();
    private DrawState state;
    private LayeredPainter layers;

    DrawingContext(RenderCommandContext context, GraphicsOutput output, WindowSurface surface, int width, int height) {
        this.context = context;
        this.output = output;
        this.surface = surface;
        // The initial state covers the whole surface size given at creation.
        state = new DrawState(width, height);
    }

    /**
     * The writer is looked up on every call, because flush swaps in a new one. Caching it would
     * write into a writer that was already sent.
     */
    private RenderCommandWriter writer() {
        return context.commandWriter();
    }

    @Override
    public void save() {
        // The copy is taken after the save command is written, so it holds the state that restore
        // brings back.
        writer().save(output);
        savedStates.push(state.copy());
    }

    @Override
    public void restore() {
        // Each restore must follow a matching save. On an empty stack ArrayDeque.pop throws
        // NoSuchElementException, and the restore command is already written by then.
        writer().restore(output);
        state = savedStates.pop();
    }

    @Override
    public void translate(double tx, double ty) {
        writer().translate(output, tx, ty);
        state.translate(tx, ty);
    }

    @Override
    public void scale(double scale) {
        // The scale is uniform. The local scale multiplies, so scale(2) then scale(1.5) gives 3.
        writer().scale(output, scale, scale);
        state.setScale(state.getScale() * scale);
    }

    @Override
    public void setRenderQuality(RenderQuality quality) {
        writer().setAntialiasMode(output, quality);
    }

    /**
     * Narrows the visible area to the rectangle, here and in the renderer.
     */
    public void clip(double x, double y, double width, double height) {
        // The path is cleared first so that the clip is only this rectangle, not this rectangle
        // added to a path already begun.
        writer().newPath(output);
        writer().rectangle(output, x, y, width, height);
        writer().clip(output);
        // The local clip is narrowed the same way, so that getBounds and getClipBounds follow the
        // renderer.
        state.setClip(x, y, width, height);
        state.applyClip();
    }

    /**
     * Narrows the visible area to the current path and clears the path.
     */
    @Override
    public void clip() {
        // The path is cleared after clipping, since the renderer clips with it and it is used up.
        writer().clip(output);
        writer().newPath(output);
    }

    @Override
    public void setFillRule(FillRule rule) {
        writer().setFillRule(output, rule);
    }

    /**
     * The font must be one of this canvas's renderer, as the fonts its font sources give.
     */
    @Override
    public void setFont(Font font) {
        // A Font that is not a TextDrawable throws ClassCastException.
        setFont((TextDrawable) font);
    }

    public DoubleRectangle getBounds() {
        return state.getBounds();
    }

    public void fillRect(double x, double y, double width, double height, Color color) {
        // Coordinates are narrowed to float. The colour's opacity is multiplied by the current
        // alpha, so alpha 0.5 halves it.
        writer().fillRectangle(output, (float) x, (float) y, (float) width, (float) height, color.fade((float) state.getAlpha()).toRgba());
    }

    /** The opacity, from 0 to 1, that the rectangles and images drawn from now on get, until restore. */
    public void setAlpha(double alpha) {
        // This is only local state, so nothing is written. Only fillRect and drawImage apply it.
        state.setAlpha(alpha);
    }

    /**
     * The font that drawText and the measurements use from now on.
     */
    public void setFont(TextDrawable font) {
        state.setFont(font);
    }

    public FontExtents getFontExtents() {
        return state.getFontExtents();
    }

    public TextExtents getTextExtents(String text) {
        return state.getTextExtents(text);
    }

    @Override
    public void drawText(double x, double baseline, String text, Color color) {
        // This uses the font last set. The font decides which commands are written.
        state.getFont().drawText(this, x, baseline, text, color);
    }

    public void drawTextOriented(double x, double bottom, String text, Color color, boolean rotateCw) {
        state.getFont().drawTextOriented(this, x, bottom, text, color, rotateCw);
    }

    void setScaledFont(ScaledFontFace face) {
        writer().setScaledFont(output, face);
    }

    void showText(double x, double y, String text, Color color) {
        writer().drawText(output, x, y, text, color);
    }

    void showTextOriented(double x, double y, String text, Color color, boolean rotateCw) {
        writer().drawVerticalText(output, x, y, text, color, rotateCw);
    }

    @Override
    public void moveTo(double x, double y) {
        writer().moveTo(output, x, y);
    }

    @Override
    public void lineTo(double x, double y) {
        writer().lineTo(output, x, y);
    }

    @Override
    public void closePath() {
        writer().closePath(output);
    }

    @Override
    public void rectangle(double x, double y, double width, double height) {
        writer().rectangle(output, x, y, width, height);
    }

    /**
     * Adds a full circle as a closed sub-path of its own.
     */
    @Override
    public void circle(double x, double y, double radius) {
        // The sub-path starts at angle 0, the arc's own start point. This keeps a line from being
        // drawn from the previous current point. circle(10, 10, 5) starts at (15, 10).
        writer().moveTo(output, x + radius, y);
        writer().arc(output, x, y, radius, 0.0, 2.0 * Math.PI);
        writer().closePath(output);
    }

    @Override
    public void stroke() {
        writer().stroke(output);
    }

    @Override
    public void fill() {
        writer().fill(output);
    }

    @Override
    public void setColor(Color color) {
        writer().setColor(output, color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha());
    }

    @Override
    public void setRgba(double red, double green, double blue, double alpha) {
        // The components are narrowed to float and passed on as given.
        writer().setColor(output, (float) red, (float) green, (float) blue, (float) alpha);
    }

    @Override
    public void setLineWidth(double width) {
        writer().setLineWidth(output, width);
    }

    @Override
    public double getScale() {
        return state.getScale();
    }

    @Override
    public DoubleRectangle getClipBounds() {
        return state.getBounds();
    }

    /**
     * The surface is an off-screen image of this canvas's renderer; A8 stays A8, the others are ARGB32.
     */
    @Override
    public ImageSurface createSurface(final int width, final int height, PixelFormat format) {
        // This is a fixed size, unlike a live SurfaceInfo.
        final SurfaceInfo size = new SurfaceInfo() {
            @Override
            public int width() {
                return width;
            }

            @Override
            public int height() {
                return height;
            }
        };
        // Every format other than A8, including null, becomes ARGB32.
        return new ImageSurfaceCommand(context, size, format == PixelFormat.A8 ? ImageFormat.A8 : ImageFormat.ARGB32);
    }

    @Override
    public Gradient createLinearGradient(double x0, double y0, double x1, double y1) {
        final PaintCommand gradient = new PaintCommand(context);
        // The paint takes its id at creation, so the command can name it before the gradient is
        // used.
        writer().createLinearGradient(output, gradient.getId(), x0, y0, x1, y1);
        return gradient;
    }

    /**
     * The gradient must be one this canvas's renderer created.
     */
    @Override
    public void setPaint(Gradient gradient) {
        // A gradient from anything but createLinearGradient here throws ClassCastException.
        writer().setColorPattern(output, (PaintCommand) gradient);
    }

    @Override
    public PaintLayer layer(int index) {
        // The layers are created on first use, so a canvas that never asks for one replays nothing
        // at end.
        if (layers == null) {
            layers = new LayeredPainter(this);
        }
        return layers.layer(index);
    }

    @Override
    public float pixels(long units) {
        // Units are multiplied by the current scale. 10 units at scale 1.5 give 15.0.
        return (float) (units * getScale());
    }

    void paintImage(int imageId, double x, double y, ImageFilter filter) {
        writer().paintOffscreenImage(output, imageId, x, y, filter);
    }

    /**
     * Paints an image whose pixels are in memory: the renderer makes its off-screen image from the pixels on first use.
     */
    public void drawImage(MemoryImage image, double x, double y, ImageFilter filter) {
        // Below full opacity the image goes through the alpha command, which takes no filter, so
        // the filter is not passed.
        if (state.getAlpha() < 1) {
            writer().paintOffscreenImageWithAlpha(output, context.imageResource(image), x, y, state.getAlpha());
        } else {
            paintImage(context.imageResource(image), x, y, filter);
        }
    }

    /** The renderer's surface, which turns Java images into images that this canvas can paint. */
    @Override
    public DefaultContext getSurface() {
        return context;
    }

    @Override
    public void dispose() {
        end();
    }

    /**
     * Closes this canvas on its surface, so that another may be opened.
     */
    public void end() {
        if (layers != null) {
            // The layers are replayed before the surface is released, so their drawing lands on
            // this canvas.
            layers.replay();
        }
        surface.endContext();
    }
}
