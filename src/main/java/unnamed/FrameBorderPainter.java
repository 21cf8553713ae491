package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.Edge;
import com.drarovan.graphics.Graphics;

import java.util.Set;

/**
 * Paints the given edges of a frame around a rectangle in one colour.
 */
public final class FrameBorderPainter
{
    private FrameBorderPainter()
    {
    }

    /**
     * Edges not in the set are skipped; an empty set draws nothing but still sets the colour.
     */
    public static void paint(final Component component, final Graphics graphics, final DoubleRectangle rectangle,
                             final Color color, final Set edges)
    {
        final double left = rectangle.getX();
        final double top = rectangle.getY();
        final double right = rectangle.getRight();
        final double bottom = rectangle.getBottom();
        graphics.setColor(color);
        // Each edge is stroked as its own path, so a corner where two edges meet is drawn twice.
        if (edges.contains(Edge.TOP))
            line(graphics, left, top, right, top);
        if (edges.contains(Edge.BOTTOM))
            line(graphics, left, bottom, right, bottom);
        if (edges.contains(Edge.LEFT))
            line(graphics, left, top, left, bottom);
        if (edges.contains(Edge.RIGHT))
            line(graphics, right, top, right, bottom);
    }

    /**
     * Strokes one segment as a path of its own.
     */
    private static void line(final Graphics graphics, final double x1, final double y1, final double x2, final double y2)
    {
        graphics.moveTo((float) x1, (float) y1);
        graphics.lineTo(x2, y2);
        graphics.stroke();
    }
}
