/*
 * Receives path segments as straight lines and cubic curves, plus a flatness tolerance.
 */
package com.drarovan.graphics;

public interface PathBuilder {

	void lineTo(final double x, final double y);

	void cubicTo(final double cx1, final double cy1, final double cx2, final double cy2, double x, final double y);

	void setFlatness(final double epsilon);

}
