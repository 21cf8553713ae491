package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.drarovan.ramona.core.AbstractNode;

/**
 * The items of a sorted list that pass a filter, such as the active takes; it follows the order
 * of the sorted list.
 */
public class ActiveItemList
{
    public ActiveItemList(final SortedItemList source, final Predicate<? super AbstractNode> filter)
    {
        assert Preconditions.check(source != null && filter != null);
        this.source = source;
        this.filter = filter;
    }

    /** The items that pass the filter, in the sorted order. */
    public List<AbstractNode> getItems()
    {
        // Filtered anew on every call and returned as a fresh list, so it always reflects the
        // source's current items.
        final List<AbstractNode> items = new ArrayList<>();
        for (final AbstractNode item : source.getItems())
        {
            if (filter.test(item))
            {
                items.add(item);
            }
        }
        return items;
    }

    public boolean isEmpty()
    {
        // Builds the whole filtered list just to test for emptiness.
        return getItems().isEmpty();
    }

    /** Listeners hear when the order or the items that pass may have changed. */
    public void addValueListener(final ValueListener listener)
    {
        // No listeners are kept here; they are added to the source, so they hear every change of
        // it.
        source.addValueListener(listener);
    }

    public void removeValueListener(final ValueListener listener)
    {
        source.removeValueListener(listener);
    }

    private final SortedItemList source;
    private final Predicate<? super AbstractNode> filter;
}
