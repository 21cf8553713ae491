package unnamed;

/**
 * The condition an item filter asks of the items of its class.
 */
public interface FilterSpec
{
    /**
     * Gets the item as Object, whatever its class.
     */
    boolean matches(Object item);
}
