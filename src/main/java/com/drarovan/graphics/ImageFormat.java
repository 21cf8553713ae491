package com.drarovan.graphics;

/**
 * Pixel formats of off-screen images created by render commands.
 */
public enum ImageFormat {
	/**
	 * Separate from PixelFormat, which also carries bytes per pixel.
	 */
	ARGB32, RGB24, A8
}
