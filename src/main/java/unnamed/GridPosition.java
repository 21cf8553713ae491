package unnamed;

/**
 * A position of the edit cursor on a grid cell: the lane the cell lies in.
 */
public class GridPosition implements TimePosition
{
    /**
     * No check on the lane; null is a valid value here.
     */
    public GridPosition(final Lane lane)
    {
        this.lane = lane;
    }

    /** The lane of the cell, or null when the cell lies outside every lane. */
    public Lane getLane()
    {
        return lane;
    }

    private final Lane lane;
}
