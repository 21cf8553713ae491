package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The child-change listeners of one list of a node: they hear when they are added and removed, and
 * when items are inserted into or are about to be removed from the list.
 */
public class ChildNotifier
{
    public ChildNotifier()
    {
    }

    /** Adds the listener and tells it which list it now listens to. */
    public void addListener(final ItemList list, final ChildChangeListener listener)
    {
        assert listener != null;
        // There is no duplicate check. A listener added twice hears every event twice and needs
        // two removals.
        listeners.add(listener);
        listener.addedAsListenerTo(list);
    }

    /** Tells the listener it stops listening to the list, then removes it. */
    public void removeListener(final ItemList list, final ChildChangeListener listener)
    {
        if (listeners.contains(listener))
        {
            // The listener is told before it is removed, so it still hears this call.
            // ChildListeners removes first.
            listener.aboutToRemoveAsListenerFrom(list);
            listeners.remove(listener);
        }
    }

    public boolean hasListeners()
    {
        // The exact opposite of isEmpty.
        return !listeners.isEmpty();
    }

    public boolean isEmpty()
    {
        return listeners.isEmpty();
    }

    /** Tells the listeners that count items were inserted at index. */
    public void fireInserted(final ItemList list, final int index, final int count)
    {
        // The copy lets a listener remove itself or others while being told.
        for (final ChildChangeListener listener : new ArrayList<>(listeners))
        {
            listener.insertedItems(list, index, count);
        }
    }

    /** Tells the listeners that count items at index are about to be removed. */
    public void fireRemoved(final ItemList list, final int index, final int count)
    {
        for (final ChildChangeListener listener : new ArrayList<>(listeners))
        {
            // This runs before the items leave the list, so listeners can still read them.
            listener.aboutToRemoveItems(list, index, count);
        }
    }

    /**
     * fireAdded, notifyInserted and fireChildrenAdded all just call fireInserted.
     */
    public void fireAdded(final ItemList list, final int index, final int count)
    {
        fireInserted(list, index, count);
    }

    public void notifyInserted(final ItemList list, final int index, final int count)
    {
        fireInserted(list, index, count);
    }

    /**
     * notifyRemoved and fireChildrenRemoved just call fireRemoved.
     */
    public void notifyRemoved(final ItemList list, final int index, final int count)
    {
        fireRemoved(list, index, count);
    }

    public void fireChildrenAdded(final ItemList list, final int index, final int count)
    {
        fireInserted(list, index, count);
    }

    public void fireChildrenRemoved(final ItemList list, final int index, final int count)
    {
        fireRemoved(list, index, count);
    }

    /**
     * Listeners are told in the order they were added.
     */
    private final List<ChildChangeListener> listeners = new ArrayList<>();
}
