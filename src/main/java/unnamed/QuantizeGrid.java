package unnamed;

import java.util.List;

/**
 * A grid that times are quantized to within a range: its bounds are those of the range, and its
 * lines are the marks that snapping finds.
 */
public abstract class QuantizeGrid implements SnapSource
{
    private final TimeRange range;

    protected QuantizeGrid(final TimeRange range)
    {
        // A null range fails here only with assertions on.
        assert Checks.checkArgument(range != null);
        this.range = range;
    }

    public TimeRange getRange()
    {
        return range;
    }

    public double getLowerBound()
    {
        // The bounds are read from the range on each call; the grid keeps no copy of them.
        return range.getStart();
    }

    public double getUpperBound()
    {
        return range.getEnd();
    }

    @Override
    public TimeRange getTimeRange()
    {
        return range;
    }

    @Override
    public abstract List<SnapMarker> getMarkers();
}
