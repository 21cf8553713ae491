package unnamed;

import com.drarovan.base.geom.Bounds;
import com.drarovan.graphics.GraphicsContext;

/**
 * Paints a horizontal scale: the background, and a line at the place of a value within its range.
 */
public final class ScalePainter
{
    private ScalePainter()
    {
    }

    /**
     * A value outside the range is drawn at the nearer end; a highlighted scale draws the line twice
     * as wide.
     */
    public static void paint(final GraphicsContext canvas, final Bounds area, final double value, final double min, final double max,
        final Color foreground, final Color background, final boolean highlight)
    {
        // Requiring max greater than min rules out a zero or negative divisor in the position
        // formula.
        assert Preconditions.check(max > min);
        canvas.setColor(background);
        canvas.rectangle(area.getX(), area.getY(), area.getWidth(), area.getHeight());
        canvas.fill();
        // For example, value 15 in the range 0 to 10 clamps to 10, which draws at the right edge.
        final double clamped = Math.max(min, Math.min(max, value));
        // For example, value 2.5 in the range 0 to 10, with an area at x 100 and width 200, gives
        // x = 150.
        final double x = area.getX() + (clamped - min) / (max - min) * area.getWidth();
        canvas.setColor(foreground);
        canvas.setLineWidth(highlight ? 2.0 : 1.0);
        canvas.moveTo(x, area.getY());
        canvas.lineTo(x, area.getY() + area.getHeight());
        canvas.stroke();
    }
}
