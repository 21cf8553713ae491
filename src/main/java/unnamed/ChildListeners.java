package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The child change listeners of an item list, told when they are added and removed and when the
 * list's items change.
 */
public class ChildListeners
{
    private final ItemList list;
    private final List<ChildChangeListener> listeners = new ArrayList<>();

    public ChildListeners(final ItemList list)
    {
        this.list = list;
    }

    public void addListener(final ChildChangeListener listener)
    {
        // Duplicates are rejected only with assertions on. A listener added twice would hear each
        // change twice.
        assert listener != null && !listeners.contains(listener);
        listeners.add(listener);
        listener.addedAsListenerTo(list);
    }

    public void removeListener(final ChildChangeListener listener)
    {
        // The listener is told only if it was there, and only after it is removed.
        if (listeners.remove(listener))
            listener.aboutToRemoveAsListenerFrom(list);
    }

    public int getListenerCount()
    {
        return listeners.size();
    }

    /** Tells the listeners that items of the list changed. */
    public void fireChanged(final int index, final int count)
    {
        // Iterating over a copy lets a listener add or remove listeners during the call.
        for (final ChildChangeListener listener : new ArrayList<>(listeners))
        {
            // Each listener gets both calls before the next one hears anything.
            listener.aboutToChangeItems(list, index, count);
            listener.changedItems(list, index, count);
        }
    }
}
