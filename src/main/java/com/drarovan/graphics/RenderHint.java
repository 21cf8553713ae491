package com.drarovan.graphics;

/**
 * Rendering hints passed through setHint on a Graphics.
 */
public enum RenderHint {
	/**
	 * Values passed to Graphics.setHint.
	 */
	DEFAULT, SPEED, QUALITY
}
