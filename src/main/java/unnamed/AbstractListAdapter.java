package unnamed;

/**
 * Mirrors the items added to and removed from a list into another structure.
 */
public abstract class AbstractListAdapter {

    protected abstract void insert(Object object, int index);

    protected abstract void removeAt(Object object, int index);

    /** Called when an item was added to the list at the index. */
    public void itemAdded(final Object object, final int index) {
        // The arguments pass through unchanged, so index is the list position the caller reported.
        insert(object, index);
    }

    /** Called when an item was removed from the list at the index. */
    public void itemRemoved(final Object object, final int index) {
        removeAt(object, index);
    }
}
