package com.drarovan.graphics;

/**
 * How a convolution treats pixels beyond the image edge.
 */
public enum EdgeMode {
	/**
	 * A convolution picks one of these modes for the pixels its kernel reads beyond the edge.
	 */
	DUPLICATE, WRAP, NONE
}
