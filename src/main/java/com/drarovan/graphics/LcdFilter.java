package com.drarovan.graphics;

/**
 * A font rendering option held by FontSettings.
 */
public enum LcdFilter {
	/**
	 * Read and written through FontSettings.getLcdFilter and setLcdFilter.
	 */
	DEFAULT, NONE, INTRA_PIXEL, FIR3, FIR5
}
