package unnamed;

/**
 * The items a toolbar shows, in order.
 */
public interface ToolbarItems
{
    void add(Object item);

    /**
     * The items in the order they were added.
     */
    java.util.List<Object> getItems();
}
