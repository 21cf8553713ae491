package unnamed;

/**
 * The grid that moved events snap to; the absolute grid leaves them where they land.
 */
public class TimeGrid
{
    /** The grid that does not snap. */
    public static final TimeGrid ABSOLUTE = new TimeGrid(null);
    /** Edges given as distances from the start of each clip. */
    public static final TimeGrid RELATIVE_TO_START = new TimeGrid(null);

    /**
     * ABSOLUTE and RELATIVE_TO_START both have no grid model, so only identity tells them apart;
     * neither snaps.
     */
    private final GridModel grid;

    public TimeGrid(final GridModel grid)
    {
        this.grid = grid;
    }

    public GridModel getGrid()
    {
        return grid;
    }

    /** The grid model of the grid: the same as getGrid. */
    public GridModel getGridModel()
    {
        return getGrid();
    }

    /** The time on the nearest grid line, or unchanged on the absolute grid. */
    public double snap(final double time)
    {
        if (grid == null || grid.isOnLine(time))
            return time;
        final double before = grid.lineBefore(time);
        final double after = grid.lineAfter(time);
        return time - before <= after - time ? before : after;
    }
}
