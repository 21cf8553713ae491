package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A list that tells its {@link ListObserver}s about insertions, changes and removals.
 */
public class ObservableList<T>
{
    public int getSize()
    {
        return items.size();
    }

    public T getItem(final int index)
    {
        return items.get(index);
    }

    public List<T> getItems()
    {
        // Returns a copy, so changing it leaves the list and its observers untouched.
        return new ArrayList<>(items);
    }

    public void add(final T item)
    {
        insert(items.size(), item);
    }

    public void insert(final int index, final T item)
    {
        items.add(index, item);
        // Observers are walked over a copy, so one may add or remove observers while it is being
        // told.
        for (final ListObserver observer : new ArrayList<>(observers))
            observer.insertedItems(this, index, 1);
    }

    public void set(final int index, final T item)
    {
        items.set(index, item);
        for (final ListObserver observer : new ArrayList<>(observers))
            observer.changedItems(this, index, 1);
    }

    public void remove(final int index)
    {
        // Observers hear of a removal before it happens, so the item can still be read at the
        // index.
        for (final ListObserver observer : new ArrayList<>(observers))
            observer.aboutToRemoveItems(this, index, 1);
        items.remove(index);
    }

    /**
     * Replaces all items: observers hear of the removal of the old ones and the insertion of the new.
     */
    public void setItems(final List<? extends T> newItems)
    {
        // An empty list sends no removal, and an empty replacement sends no insertion.
        if (!items.isEmpty())
        {
            for (final ListObserver observer : new ArrayList<>(observers))
                observer.aboutToRemoveItems(this, 0, items.size());
            items.clear();
        }
        items.addAll(newItems);
        if (!items.isEmpty())
        {
            for (final ListObserver observer : new ArrayList<>(observers))
                observer.insertedItems(this, 0, items.size());
        }
    }

    public void addListObserver(final ListObserver observer)
    {
        // An observer may be added only once; the check runs only with assertions enabled.
        assert Preconditions.check(!observers.contains(observer));
        observers.add(observer);
        observer.addedAsListenerTo(this);
    }

    public void removeListObserver(final ListObserver observer)
    {
        // Removing an observer that was never added does nothing.
        if (observers.contains(observer))
        {
            observer.aboutToRemoveAsListenerFrom(this);
            observers.remove(observer);
        }
    }

    private final List<T> items = new ArrayList<>();
    private final List<ListObserver> observers = new ArrayList<>();
}
