package com.drarovan.graphics;

/**
 * A DefaultContext that can also fill from a Source and create rasters.
 */
public interface Painter extends DefaultContext {

    void setBrush(final Brush brush);

    void setSource(final Source source);

    void fillSource(final Source source);

    Raster createRaster(final Source source, final int capacity);

}
