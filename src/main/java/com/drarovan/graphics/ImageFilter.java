package com.drarovan.graphics;

/**
 * Filters used when an image is painted scaled.
 */
public enum ImageFilter {
	/**
	 * Image.draw and ImageSurface.paint take one; paint also accepts null.
	 */
	NEAREST, BILINEAR
}
