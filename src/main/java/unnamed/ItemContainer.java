package unnamed;

/**
 * Holds a list of items.
 */
public interface ItemContainer {

    /**
     * Raw list: elements come out as Objects and callers cast them.
     */
    java.util.List getItems();
}
