package unnamed;

import com.drarovan.windowing_system.DropAction;

/**
 * Follows a drag over a component: its start, each move, the component it passes over and its end.
 */
public interface DragListener
{
    /** The component the drag acts on. */
    Component getTarget();

    void onDragStart(DragStartEvent event);

    /**
     * Each move answers with the drop action the drag would take at that point.
     */
    DropAction onDragMove(DragMoveEvent event);

    void onDragEnd(DragEndEvent event);

    DropAction onDragOver(DragOverEvent event);
}
