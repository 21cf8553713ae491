package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The items of a source kept in the order of a comparator. The view listens to the source and
 * follows its changes; refresh sorts it again from the source.
 */
public class SortedItemView implements ItemSource, ItemSourceListener
{
    private final ItemSource source;
    private final Comparator comparator;
    private final List<Object> items = new ArrayList<>();
    private final List<ItemSourceListener> listeners = new ArrayList<>();

    public SortedItemView(final ItemSource source, final Comparator comparator)
    {
        this.source = source;
        this.comparator = comparator;
        // The view starts listening before the items are copied in. No view listeners exist yet,
        // so the notices from the fill reach nobody.
        source.addListener(this);
        // Not through onRangeAdded, which subclasses override and whose fields are not set yet.
        for (int i = 0; i < source.getItemCount(); ++i)
        {
            insertSorted(source.getItem(i));
        }
    }

    @Override
    public Object getItem(final int index)
    {
        return items.get(index);
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public void addListener(final ItemSourceListener listener)
    {
        listeners.add(listener);
    }

    @Override
    public void removeListener(final ItemSourceListener listener)
    {
        listeners.remove(listener);
    }

    @Override
    public void onRangeAdded(final ItemSource function, final int n, final int n2)
    {
        // Each item is read from the notifying source and gets its own sorted insert and notice.
        for (int i = 0; i < n2; ++i)
        {
            insertSorted(function.getItem(n + i));
        }
    }

    @Override
    public void onRangeRemoved(final ItemSource function, final int n, final int n2)
    {
        for (int i = 0; i < n2; ++i)
        {
            // Items are matched by indexOf, which uses equals. With duplicates, the first equal
            // item in the view is removed.
            final int index = items.indexOf(function.getItem(n + i));
            if (index >= 0)
            {
                // The notice goes out before the removal, so listeners can still read the item at
                // that index.
                fire(ItemSourceListener::onRangeRemoved, index);
                items.remove(index);
            }
        }
    }

    /**
     * Told after the source replaced the range; the view takes the items of the source again.
     */
    @Override
    public void onRangeReplaced(final ItemSource function, final int n, final int n2)
    {
        refresh();
    }

    /**
     * Told after the source moved the range; the order of the view does not depend on it, so it is
     * sorted again.
     */
    @Override
    public void onRangeMoved(final ItemSource function, final int n, final int n2)
    {
        refresh();
    }

    /**
     * Takes the items of the source again and sorts them.
     */
    public void refresh()
    {
        final int count = items.size();
        // Removal goes back to front, so every index in a notice is still valid and nothing
        // shifts. For example, three items give notices for 2, 1 and 0.
        for (int i = count - 1; i >= 0; --i)
        {
            fire(ItemSourceListener::onRangeRemoved, i);
            items.remove(i);
        }
        // The refill goes through onRangeAdded, so a subclass override of it also runs here.
        onRangeAdded(source, 0, source.getItemCount());
    }

    private void insertSorted(final Object item)
    {
        int index = items.size();
        // The loop walks back past greater items only, so an equal item lands after those already
        // there. For example, inserting 3 into [1, 3, 5] gives index 2.
        while (index > 0 && comparator.compare(items.get(index - 1), item) > 0)
        {
            --index;
        }
        items.add(index, item);
        // There is one notice per item, with a count of 1, at the item's final index.
        fire(ItemSourceListener::onRangeAdded, index);
    }

    private interface Notice
    {
        void send(ItemSourceListener listener, ItemSource source, int index, int count);
    }

    private void fire(final Notice notice, final int index)
    {
        // This iterates over a copy, so listeners may add or remove listeners while being
        // notified.
        for (final ItemSourceListener listener : new ArrayList<>(listeners))
        {
            notice.send(listener, this, index, 1);
        }
    }
}
