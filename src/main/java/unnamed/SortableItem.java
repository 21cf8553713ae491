package unnamed;

/**
 * An item that sorts by its order and flags before anything else.
 */
public interface SortableItem
{
    /**
     * No range is fixed here, so any int value is allowed, including negative ones.
     */
    int getOrder();

    int getFlags();
}
