package com.drarovan.graphics;

/**
 * Vertical metrics of a font at one size.
 */
public final class FontExtents {
	/**
	 * Values are stored as given, with no check of sign or range; all fields are final, so an
	 * instance never changes after construction.
	 */
	public FontExtents(double ascent, double descent, double height, double maxXAdvance, double maxYAdvance) {
		this.ascent = ascent;
		this.descent = descent;
		this.height = height;
		this.maxXAdvance = maxXAdvance;
		this.maxYAdvance = maxYAdvance;
	}

	public double getAscent() {
		return ascent;
	}

	public double getDescent() {
		return descent;
	}

	public double getHeight() {
		return height;
	}

	public double getMaxXAdvance() {
		return maxXAdvance;
	}

	public double getMaxYAdvance() {
		return maxYAdvance;
	}

	private final double ascent;
	private final double descent;
	private final double height;
	private final double maxXAdvance;
	private final double maxYAdvance;
}
