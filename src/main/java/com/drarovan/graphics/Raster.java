package com.drarovan.graphics;

/**
 * A raster created by a Painter from a source.
 */
public interface Raster {

}
