package com.drarovan.graphics;

/**
 * A DefaultContext that can also fill from a Source and create rasters.
 */
public interface Painter extends DefaultContext {

    void setBrush(final Brush brush);

    void setSource(final Source source);

    void fillSource(final Source source);

    Raster createRaster(final Source source, final int capacity);

    void setColor(final unnamed.Color color);

    void setLineWidth(final double width);

    void setTextStyle(final unnamed.TextStyle style);

    void moveTo(final double x, final double y);

    void lineTo(final double x, final double y);

    /**
     * Draws the outline of the current path and clears the path.
     */
    void stroke();

    /**
     * Draws the text with its baseline starting at x, y.
     */
    void drawText(final double x, final double y, final String text, final unnamed.TextStyle style);

}
