package com.drarovan.graphics;

/**
 * A font rendering option held by FontSettings.
 */
public enum FontHinting {
	/**
	 * Read and written through FontSettings.getHinting and setHinting.
	 */
	DEFAULT, NONE, SLIGHT, MEDIUM, FULL
}
