/*
 * Three cap values, which OffsetGraphics passes unchanged to its target's setLineCap.
 */
package com.drarovan.graphics;

public enum LineCap {
	BUTT, LINE, SQUARE
}
