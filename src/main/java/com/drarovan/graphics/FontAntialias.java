package com.drarovan.graphics;

/**
 * A font rendering option held by FontSettings.
 */
public enum FontAntialias {
	/**
	 * Read and written through FontSettings.getAntialias and setAntialias.
	 */
	DEFAULT, NONE, GRAY, SUBPIXEL
}
