package com.drarovan.graphics;

/**
 * The drawing surface of an image.
 */
public interface GraphicsImage {

}
