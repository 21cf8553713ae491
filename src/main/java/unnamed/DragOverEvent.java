package unnamed;

/**
 * A drag passes over a component, at the position given.
 */
public class DragOverEvent extends DragMoveEvent
{
    public DragOverEvent(final double x, final double y)
    {
        // Carries only the position, not the component passed over.
        super(x, y);
    }
}
