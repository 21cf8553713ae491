package unnamed;

/**
 * A drag on a lane: its type, where it started and the state of the input that drives it.
 */
public class DragOperation
{
    private final DragType type;
    private final double startX;
    private final double startY;
    /**
     * Starts IDLE. Only the drag state changes later; type and start point stay fixed.
     */
    private DragState dragState = DragState.IDLE;

    public DragOperation(final DragType type, final double startX, final double startY)
    {
        this.type = type;
        this.startX = startX;
        this.startY = startY;
    }

    public DragType getType()
    {
        return type;
    }

    public double getStartX()
    {
        return startX;
    }

    public double getStartY()
    {
        return startY;
    }

    public DragState getDragState()
    {
        return dragState;
    }

    public void setDragState(final DragState dragState)
    {
        // Null is accepted, and getDragState then returns null.
        this.dragState = dragState;
    }
}
