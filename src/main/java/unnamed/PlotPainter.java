package unnamed;

import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.PaintEvent;
import com.drarovan.graphics.PaintSurface;

/**
 * Paints a value plot onto the surface it is attached to: a line from the base level at the start
 * to the value at the end, shaped by the curve, with the default level behind it.
 */
public class PlotPainter
{
    private PaintSurface surface;
    /**
     * False after attach or invalidate, so the next paint rebuilds the levels.
     */
    private boolean valid;
    private double[] levels = new double[0];

    /** Attaches the painter to the surface it paints on from now on. */
    public void attach(final PaintSurface surface)
    {
        assert Preconditions.check(surface != null);
        this.surface = surface;
        this.valid = false;
    }

    public PaintSurface getSurface()
    {
        return surface;
    }

    /** Drops the cached plot, so that the next paint computes it again. */
    public void invalidate()
    {
        valid = false;
    }

    public boolean isValid()
    {
        return valid;
    }

    /**
     * Paints the plot into the item's width (at most the view's width) and the view's height less
     * padding and inset on both sides. A disabled plot paints in the minimum colour, a toggled one
     * in the maximum colour; the index-th point is marked.
     */
    public void paint(final PaintEvent event, final PlotItem item, final int width, final int height, final boolean disabled,
        final boolean toggled, final double scale, final double base, final double offset, final int start, final int end,
        final int ownerShape, final int shape, final double value, final Color defaultColor, final Color minColor,
        final Color maxColor, final double padding, final double inset, final int index)
    {
        assert Preconditions.check(surface != null);
        // An item size of 0 means no limit. Width 200 with size 0 gives 200; width 200 with size
        // 150 gives 150. A negative width becomes 0.
        final int plotWidth = Math.max(0, Math.min(width, item.getSize() > 0 ? item.getSize() : width));
        final int from = Math.max(0, Math.min(start, plotWidth));
        // An end of 0 or less means the plot's right edge. Both bounds stay inside 0..plotWidth,
        // with to >= from.
        final int to = Math.max(from, Math.min(end > 0 ? end : plotWidth, plotWidth));
        // The cache is rebuilt only on invalidation or a width change. After changing value, base,
        // offset or the shapes, call invalidate() first.
        if (!valid || levels.length != to - from + 1)
        {
            levels = new double[to - from + 1];
            for (int x = from; x <= to; x++)
            {
                // When from equals to, t is 1, which avoids a division by zero.
                final double t = to == from ? 1.0 : (double) (x - from) / (to - from);
                // With base 0.2, value 0.6, offset 0 and t 0.25, the level is 0.3.
                levels[x - from] = offset + base + (value - base) * curve(t, shape, ownerShape);
            }
            valid = true;
        }
        final double top = padding + inset;
        final double bottom = height - padding - inset;
        // Nothing is drawn when padding and inset fill the height, or when there is only one
        // level. The levels stay cached either way.
        if (bottom <= top || levels.length < 2)
            return;
        final GraphicsContext graphics = surface.getGraphics();
        graphics.setColor(defaultColor);
        graphics.setLineWidth(scale);
        // Level 1.0 maps to the top. This line is drawn first so the plot line covers it.
        graphics.moveTo(from, levelY(1.0, top, bottom));
        graphics.lineTo(to, levelY(1.0, top, bottom));
        graphics.stroke();
        // Disabled takes precedence over toggled.
        graphics.setColor(disabled ? minColor : toggled ? maxColor : defaultColor);
        graphics.moveTo(from, levelY(levels[0], top, bottom));
        for (int i = 1; i < levels.length; i++)
        {
            graphics.lineTo(from + i, levelY(levels[i], top, bottom));
        }
        graphics.stroke();
        // The index counts from 'from', not from 0.
        if (index >= 0 && index < levels.length)
        {
            graphics.circle(from + index, levelY(levels[index], top, bottom), 2.0 * scale);
            graphics.fill();
        }
    }

    /** The height of a level between 0 (bottom) and 1 (top), levels outside kept inside. */
    private static double levelY(final double level, final double top, final double bottom)
    {
        final double clamped = Math.max(0.0, Math.min(1.0, level));
        // With top 10 and bottom 90, level 0.25 gives y 70.
        return bottom - clamped * (bottom - top);
    }

    /** The curve's progress at t; every shape known ({@link CurveShape}) is a straight line. */
    private static double curve(final double t, final int shape, final int ownerShape)
    {
        // Only linear shape codes pass. Any other shape code fails the assertion.
        assert Preconditions.check(shape == CurveShape.LINEAR.getCode() && ownerShape == CurveShape.LINEAR.getCode());
        return t;
    }
}
