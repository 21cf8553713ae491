package com.drarovan.graphics;

/**
 * Compositing operators sent with SET_OPERATOR.
 */
public enum CompositeOperator {
	/**
	 * Besides ADD, SATURATE, MULTIPLY and SCREEN, these are the Porter-Duff operators.
	 */
	CLEAR, SOURCE, OVER, IN, OUT, ATOP, DEST, DEST_OVER, DEST_IN, DEST_OUT, DEST_ATOP, XOR, ADD, SATURATE,
	MULTIPLY, SCREEN
}
