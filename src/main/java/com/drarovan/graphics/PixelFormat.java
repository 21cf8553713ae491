package com.drarovan.graphics;

/**
 * Pixel layouts of images, with their size in bytes per pixel.
 */
public enum PixelFormat {
	/**
	 * 100 pixels of ARGB32 take 100 × 4 = 400 bytes; A8 takes 100.
	 */
	ARGB32(4), ARGB(4), A8(1);

	PixelFormat(final int bytesPerPixel) {
		this.bytesPerPixel = bytesPerPixel;
	}

	public int getBytesPerPixel() {
		return bytesPerPixel;
	}

	private final int bytesPerPixel;
}
