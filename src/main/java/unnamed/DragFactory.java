package unnamed;

import java.util.List;

/**
 * Makes the drag of a set of dragged things.
 */
public interface DragFactory
{
    /**
     * DragSet passes its items as an unmodifiable list.
     */
    Object createDrag(List items);
}
