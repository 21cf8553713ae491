package unnamed;

/**
 * An item of the component registry, known by its name.
 */
public interface ComponentItem
{
    /**
     * The name by which the registry knows the item.
     */
    String getName();
}
