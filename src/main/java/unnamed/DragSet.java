package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The things dragged together, with the factory that makes their drag.
 */
public class DragSet
{
    private final List items;
    private final DragFactory factory;

    private DragSet(final List items, final DragFactory factory)
    {
        // Copied and then wrapped, so later changes to the caller's list never reach this set, and
        // getItems cannot be changed.
        this.items = Collections.unmodifiableList(new ArrayList(items));
        this.factory = factory;
    }

    public static DragSet create(final List items, final DragFactory factory)
    {
        return new DragSet(items, factory);
    }

    public List getItems()
    {
        return items;
    }

    /** Starts the drag through the factory. */
    public Object createDrag()
    {
        // Each call asks the factory again with the same items.
        return factory.createDrag(items);
    }
}
