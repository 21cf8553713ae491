package unnamed;

/**
 * The list that a list adapter writes into.
 */
public interface BackingList {

    /**
     * Changes are made by index, in both add and remove.
     */
    void add(int index, Object object);

    Object remove(int index);
}
