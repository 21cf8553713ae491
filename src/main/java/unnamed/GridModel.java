package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of an editor: lines a fixed step apart, starting from an offset, over a range.
 */
public class GridModel extends QuantizeGrid
{
    private final double step;
    private final double offset;

    public GridModel(final double step, final double offset, final TimeRange range)
    {
        super(range);
        assert Checks.checkArgument(step > 0.0);
        this.step = step;
        this.offset = offset;
    }

    public double getOffset()
    {
        return offset;
    }

    /** The length of the grid's range. */
    public double getLength()
    {
        return getUpperBound() - getLowerBound();
    }

    /** True when the time lies on a grid line. */
    public boolean isOnLine(final double time)
    {
        final double index = (time - offset) / step;
        // The tolerance is counted in steps, not time units, so it scales with the step.
        return Math.abs(index - Math.rint(index)) < 1.0E-9;
    }

    /** The first grid line after the time. */
    public double lineAfter(final double time)
    {
        // Strictly after: with step 0.25 and offset 0, time 0.5 gives 0.75, not 0.5.
        return offset + (Math.floor((time - offset) / step) + 1.0) * step;
    }

    /** The last grid line before the time. */
    public double lineBefore(final double time)
    {
        // Strictly before: with the same grid, time 0.5 gives 0.25.
        return offset + (Math.ceil((time - offset) / step) - 1.0) * step;
    }

    /** The distance between the grid lines around the time. */
    public double stepAt(final double time)
    {
        return step;
    }

    /** The grid lines in the range. */
    @Override
    public List<SnapMarker> getMarkers()
    {
        final List<SnapMarker> markers = new ArrayList<>();
        // A lower bound on a line is itself the first marker. Otherwise the next line is used:
        // bound 0.1 with step 0.25 starts at 0.25.
        double line = isOnLine(getLowerBound()) ? getLowerBound() : lineAfter(getLowerBound());
        // The upper bound is included when a line falls exactly on it.
        for (; line <= getUpperBound(); line += step)
        {
            final double position = line;
            markers.add(new SnapMarker()
            {
                @Override
                public double getPosition()
                {
                    return position;
                }

                @Override
                public boolean isSecondary()
                {
                    return false;
                }
            });
        }
        return markers;
    }
}
