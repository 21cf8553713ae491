package unnamed;

/**
 * The grid that a stretch of events snaps to.
 */
public class StretchGrid extends TimeGrid
{
    public StretchGrid(final GridModel grid)
    {
        // The grid model is passed to the time grid unchanged.
        super(grid);
    }
}
