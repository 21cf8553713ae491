package unnamed;

/**
 * Collects the places of visited warp markers as grid points, within the snap distance when one is
 * given.
 */
public class GridPointVisitor
{
    private final ClipActionsBase actions;
    private final GridSettings grid;
    private final DoubleCollector points;
    private final Double maxDistance;

    public GridPointVisitor(final ClipActionsBase actions, final GridSettings grid, final DoubleCollector points, final Double maxDistance)
    {
        this.actions = actions;
        this.grid = grid;
        this.points = points;
        this.maxDistance = maxDistance;
    }

    /** Takes the marker at the given beat; the distance is how far it lies from the asked place. */
    public void visit(final double beat, final double distance)
    {
        // A null limit takes every marker. Otherwise the absolute distance is compared, so markers
        // on either side count, and the limit itself is included.
        if (maxDistance == null || Math.abs(distance) <= maxDistance.doubleValue())
            points.add(beat);
    }

    public ClipActionsBase getActions()
    {
        return actions;
    }

    public GridSettings getGrid()
    {
        return grid;
    }
}
