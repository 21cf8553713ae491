package com.drarovan.flt.widget.core.timeline;

import com.drarovan.graphics.Brush;
import com.drarovan.graphics.Font;
import com.drarovan.graphics.Painter;
import com.drarovan.graphics.Raster;
import com.drarovan.graphics.RoutingMode;
import com.drarovan.graphics.Source;
import com.drarovan.graphics.render_commands.DrawingContext;

import java.awt.image.BufferedImage;
import java.util.function.DoubleFunction;

import unnamed.Color;
import unnamed.TextStyle;

/**
 * The painter that the timeline strips paint through, drawing on a canvas of the window: lines in
 * the colour and width set, text in the program's font at the size of its style.
 */
class CanvasPainter implements Painter
{
    private final DrawingContext canvas;

    private final DoubleFunction<Font> fonts;

    private Brush brush;

    private Source source;

    CanvasPainter(final DrawingContext canvas, final DoubleFunction<Font> fonts)
    {
        this.canvas = canvas;
        this.fonts = fonts;
    }


    @Override
    public RoutingMode wrap(final BufferedImage image, final boolean premultiplied)
    {
        // Wrapping is left to the canvas's surface.
        return this.canvas.getSurface().wrap(image, premultiplied);
    }


    @Override
    public void setBrush(final Brush brush)
    {
        this.brush = brush;
    }


    @Override
    public void setSource(final Source source)
    {
        this.source = source;
    }


    /**
     * A source gives no pixels in this code, so filling from it draws nothing.
     */
    @Override
    public void fillSource(final Source source)
    {
        // Only remembered, so nothing is drawn.
        this.source = source;
    }


    /**
     * No code gives a raster's pixels; nothing that paints through this painter asks for one.
     */
    @Override
    public Raster createRaster(final Source source, final int capacity)
    {
        // Always throws, so anything painted through this painter must not ask for a raster.
        throw new UnsupportedOperationException("rasters are not drawn on a window canvas");
    }


    @Override
    public void setColor(final Color color)
    {
        this.canvas.setColor(color);
    }


    @Override
    public void setLineWidth(final double width)
    {
        this.canvas.setLineWidth(width);
    }


    @Override
    public void setTextStyle(final TextStyle style)
    {
        // Only the style's size picks the font; its colour is applied by drawText. Without fonts
        // the style is ignored.
        if (this.fonts != null)
        {
            this.canvas.setFont(this.fonts.apply(style.getSize()));
        }
    }


    @Override
    public void moveTo(final double x, final double y)
    {
        this.canvas.moveTo(x, y);
    }


    @Override
    public void lineTo(final double x, final double y)
    {
        this.canvas.lineTo(x, y);
    }


    @Override
    public void stroke()
    {
        this.canvas.stroke();
    }


    /**
     * Draws the text at the baseline y in the style's size and colour; without the program's font
     * no text is drawn.
     */
    @Override
    public void drawText(final double x, final double y, final String text, final TextStyle style)
    {
        if (this.fonts != null)
        {
            // The font is set again on each call, so the text follows its own style even if
            // setTextStyle was given another style or never called.
            this.canvas.setFont(this.fonts.apply(style.getSize()));
            // The colour goes with the text, not through setColor, so the line colour is left
            // unchanged.
            this.canvas.drawText(x, y, text, style.getColor());
        }
    }
}
