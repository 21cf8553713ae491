package unnamed;

/**
 * Drops what was derived from a list when the list changes.
 */
public interface ListInvalidator {

    /**
     * Called with the list that changed.
     */
    void invalidate(ItemList list);
}
