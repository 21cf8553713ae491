package unnamed;

/**
 * Decides which items a layout shows.
 */
public interface ItemFilter
{
    /**
     * False hides the item from the layout; true shows it.
     */
    boolean accepts (Object item);
}
