package com.drarovan.graphics;

/**
 * Options for drawing an image onto a Graphics.
 */
public interface ImageOptions {

}
