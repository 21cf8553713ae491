/*
 * Holds six text metrics set by the constructor: the x and y bearing, width, height, and the x and
 * y advance.
 */
package com.drarovan.graphics;

public final class TextExtents {
	public TextExtents(double bearingX, double bearingY, double width, double height,
			double advanceX, double advanceY) {
		this.bearingX = bearingX;
		this.bearingY = bearingY;
		this.width = width;
		this.height = height;
		this.advanceX = advanceX;
		this.advanceY = advanceY;
	}

	public double bearingX() {
		return bearingX;
	}

	public double bearingY() {
		return bearingY;
	}

	public double getWidth() {
		return width;
	}

	public void setWidth(final double width) {
		this.width = width;
	}

	public double height() {
		return height;
	}

	public double getXAdvance() {
		return advanceX;
	}
	
	public void setXAdvance(final double advanceX) {
		this.advanceX = advanceX;
	}

	public double advanceY() {
		return advanceY;
	}

	@Override
	public String toString() {
		return "TextExtents[" + "bearingX=" + bearingX + ",bearingY="
				+ bearingY + ",width=" + width + ",height=" + height
				+ ",advanceX=" + advanceX + ",advanceY=" + advanceY + "]";
	}

	/**
	 * These fields are package-private and non-final, so code in the same package can change any
	 * of them directly; width and advanceX also have public setters, and no value is checked.
	 */
	double bearingX;
	double bearingY;
	double width;
	double height;
	double advanceX;
	double advanceY;
}
