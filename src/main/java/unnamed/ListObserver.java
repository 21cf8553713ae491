package unnamed;

/**
 * Observer of an {@link ObservableList}: told when it is attached or detached and when items are
 * inserted, changed or about to be removed. The range calls go to the per-item calls by default.
 */
public abstract class ListObserver<T>
{
    public void addedAsListenerTo(final ObservableList list)
    {
    }

    public void aboutToRemoveAsListenerFrom(final ObservableList list)
    {
    }

    public void insertedItems(final ObservableList list, final int index, final int count)
    {
        // Items are reported first to last, each with its index in the list.
        for (int i = 0; i < count; ++i)
            insertedItem(list, list.getItem(index + i), index + i);
    }

    /**
     * There is no per-item form; overriding this is the only way to hear of changes.
     */
    public void changedItems(final ObservableList list, final int index, final int count)
    {
    }

    public void aboutToRemoveItems(final ObservableList list, final int index, final int count)
    {
        // Reported last to first, while all the items are still in the list.
        for (int i = count - 1; i >= 0; --i)
            aboutToRemoveItem(list, list.getItem(index + i), index + i);
    }

    /**
     * Goes to the transaction form of the call; the list knows no transaction, so it passes null.
     */
    @SuppressWarnings("unchecked")
    protected void insertedItem(final ObservableList list, final Object item, final int index)
    {
        // An unchecked cast: an item that is not of type T fails only where an override uses it.
        insertedItem((TransactionState) null, (T) item, index);
    }

    @SuppressWarnings("unchecked")
    protected void aboutToRemoveItem(final ObservableList list, final Object item, final int index)
    {
        aboutToRemoveItem((TransactionState) null, (T) item, index);
    }

    /**
     * Does nothing by default; override this or the list forms above.
     */
    protected void insertedItem(final TransactionState state, final T item, final int index)
    {
    }

    protected void aboutToRemoveItem(final TransactionState state, final T item, final int index)
    {
    }
}
