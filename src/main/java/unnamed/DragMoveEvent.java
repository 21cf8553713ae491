package unnamed;

/**
 * The pointer moved during a drag, to the position given.
 */
public class DragMoveEvent
{
    /**
     * Holds only the new position; no offset from the start is kept.
     */
    public DragMoveEvent(final double x, final double y)
    {
        this.x = x;
        this.y = y;
    }

    public double getX()
    {
        return x;
    }

    public double getY()
    {
        return y;
    }

    private final double x;
    private final double y;
}
