package com.drarovan.graphics;

/**
 * Join styles passed through setLineJoin on a Graphics.
 */
public enum LineJoin {
	/**
	 * Passed to Graphics.setLineJoin.
	 */
	MITER, ROUND, BEVEL
}
