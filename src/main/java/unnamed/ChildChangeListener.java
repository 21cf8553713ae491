package unnamed;

/**
 * Hears about the items of a list: when it starts and stops listening, and before and after
 * items are inserted, removed or changed.
 */
public interface ChildChangeListener {

    void addedAsListenerTo(ItemList list);

    void aboutToRemoveAsListenerFrom(ItemList list);

    /**
     * The items affected are count items starting at index.
     */
    void insertedItems(ItemList list, int index, int count);

    void aboutToRemoveItems(ItemList list, int index, int count);

    void aboutToChangeItems(ItemList list, int index, int count);

    void changedItems(ItemList list, int index, int count);
}
