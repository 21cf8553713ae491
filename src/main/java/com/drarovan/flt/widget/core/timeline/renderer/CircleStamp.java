/*
 * Pre-renders a filled disc with a border ring into a small square ARGB32 image once, at
 * construction, and later stamps that image at pixel-aligned positions. matches lets the owner
 * compare radius, colours and border width to decide whether an existing stamp can be reused.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.ImageSurface;
import com.drarovan.graphics.PixelFormat;

import unnamed.Color;

class CircleStamp {

    final double radius;
    final Color innerColor;
    final Color outerColor;
    ImageSurface stamp;
    private final double halfSize;
    private final double borderWidth;

    final CircleStampCache owner;

    CircleStamp(final CircleStampCache owner, final GraphicsContext painter, final double radius, final Color innerColor, final Color outerColor,
                final double borderWidth)
    {
        this.owner = owner;
        this.radius = radius;
        this.innerColor = innerColor;
        this.outerColor = outerColor;
        // Rounds the radius up so the image covers the whole circle, e.g. radius 3.2 gives
        // halfSize 4.
        this.halfSize = Math.ceil(radius);
        this.borderWidth = borderWidth;
        this.stamp = createStamp(painter);
    }

    private ImageSurface createStamp(final GraphicsContext parentPainter)
    {
        // The side is 2 * halfSize + 1, e.g. 9 for halfSize 4, so the centre at halfSize + 0.5 is
        // the middle of the central pixel.
        final int sizeI = (int) (Math.round(halfSize) * 2) + 1;
        ImageSurface result =
                parentPainter.createSurface(sizeI, sizeI, PixelFormat.ARGB32);
        final GraphicsContext painter = result.createGraphics();
        // The outer colour fills the full disc first, then the inner colour covers a disc smaller
        // by borderWidth, leaving a ring of outerColor.
        painter.circle(halfSize + 0.5, halfSize + 0.5, radius);
        painter.setColor(outerColor);
        painter.fill();
        painter.circle(halfSize + 0.5, halfSize + 0.5, radius - borderWidth);
        painter.setColor(innerColor);
        painter.fill();
        painter.dispose();
        return result;
    }

    public void draw(final GraphicsContext painter, double cx, double cy) {
        // Flooring cx and cy before subtracting halfSize puts the image's central pixel at the
        // floored centre on whole-pixel coordinates.
        stamp.paint(painter, Math.floor(cx) - halfSize,
                                    Math.floor(cy) - halfSize, null);
    }

    public boolean matches(final double radius, Color innerColor2,
                           final Color outerColor,
                           final double borderWidth)
    {
        // Radius and border width use exact double equality, while the colours are compared with
        // sameAs.
        return this.radius == radius && this.innerColor.sameAs(innerColor2)
               && this.outerColor.sameAs(outerColor)
                                     && this.borderWidth == borderWidth;
    }

}
