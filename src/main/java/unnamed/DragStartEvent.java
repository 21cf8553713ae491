package unnamed;

import com.drarovan.base.geom.DoublePoint;

/**
 * A drag begins: where the pointer was pressed and the selection it drags.
 */
public class DragStartEvent
{
    public DragStartEvent(final DoublePoint startPoint, final Selection selection)
    {
        // Point and selection are stored as given; neither is checked for null.
        this.startPoint = startPoint;
        this.selection = selection;
    }

    public DoublePoint getStartPoint()
    {
        return startPoint;
    }

    public Selection getSelection()
    {
        return selection;
    }

    private final DoublePoint startPoint;
    private final Selection selection;
}
