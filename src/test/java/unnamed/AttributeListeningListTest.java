package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import org.junit.jupiter.api.Test;

class AttributeListeningListTest
{
    /** A plain list source that tells its listeners of added and removed items. */
    private static final class ListSource implements ItemSource
    {
        final List<Object> items = new ArrayList<>();
        final List<ItemSourceListener> listeners = new ArrayList<>();

        public Object getItem(final int index)
        {
            return items.get(index);
        }

        public int getItemCount()
        {
            return items.size();
        }

        public void addListener(final ItemSourceListener listener)
        {
            listeners.add(listener);
        }

        public void removeListener(final ItemSourceListener listener)
        {
            listeners.remove(listener);
        }

        void add(final Object item)
        {
            items.add(item);
            for (final ItemSourceListener listener : listeners)
            {
                // Told after the item is appended, with its own index.
                listener.onRangeAdded(this, items.size() - 1, 1);
            }
        }

        void remove(final int index)
        {
            // Told before the item goes, so listeners can still read it at that index.
            for (final ItemSourceListener listener : listeners)
            {
                listener.onRangeRemoved(this, index, 1);
            }
            items.remove(index);
        }
    }

    @Test
    void attributeChangeSortsTheListAgain()
    {
        final AttributeStore attributes = new AttributeStore();
        // Reads the rank on each comparison, so the order follows the current attribute values.
        final Comparator<Object> byRank = Comparator.comparing(item -> (Integer) attributes.getAttribute(item).getValue());
        final ListSource source = new ListSource();
        final AttributeListeningList list = new AttributeListeningList(source, attributes, byRank);
        attributes.getAttribute("a").setValue(1);
        attributes.getAttribute("b").setValue(2);
        // Added as b then a. The view sorts them by rank, a first.
        source.add("b");
        source.add("a");
        assertEquals(List.of("a", "b"), contents(list));

        // No source event here: the list sorts again on the attribute change alone.
        attributes.getAttribute("a").setValue(3);
        assertEquals(List.of("b", "a"), contents(list));

        // A removed item no longer sorts the list when its attribute changes.
        source.remove(1);
        // Rank 0 would put "a" first were it still in the list.
        attributes.getAttribute("a").setValue(0);
        assertEquals(List.of("b"), contents(list));
    }

    private static List<Object> contents(final SortedItemView view)
    {
        final List<Object> result = new ArrayList<>();
        for (int i = 0; i < view.getItemCount(); ++i)
        {
            result.add(view.getItem(i));
        }
        return result;
    }
}
