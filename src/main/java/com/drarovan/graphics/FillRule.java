package com.drarovan.graphics;

/**
 * Fill rules passed through setFillRule on a Graphics.
 */
public enum FillRule {
	/**
	 * Both Graphics.setFillRule and GraphicsContext.setFillRule take these values.
	 */
	WINDING, EVEN_ODD
}
