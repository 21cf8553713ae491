/*
 * Four quality levels, which OffsetGraphics forwards unchanged to its target's setQuality.
 */
package com.drarovan.graphics;

public enum RenderQuality {
	DEFAULT,
	OFF,
	GOOD,
	BEST
}
