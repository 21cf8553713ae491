package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.drarovan.ramona.core.AbstractNode;

/**
 * The items of a list in the order of a comparator; listeners hear when the order changes.
 */
public class SortedItemList
{
    public SortedItemList(final List<? extends AbstractNode> source)
    {
        // The check runs only with assertions on. The list is kept by reference, so later changes
        // to it show up in getItems.
        assert Preconditions.check(source != null);
        this.source = source;
    }

    public Comparator<AbstractNode> getComparator()
    {
        return comparator;
    }

    public void setComparator(final Comparator<AbstractNode> comparator)
    {
        final Comparator<AbstractNode> old = this.comparator;
        this.comparator = comparator;
        // This fires even when the comparator is unchanged. Listeners receive the new value first
        // and then the old one.
        listeners.fireValueChanged(this, comparator, old);
    }

    /** The source's items, sorted when a comparator is set. */
    public List<AbstractNode> getItems()
    {
        // Each call makes a fresh copy. Sorting never touches the source, and the result does not
        // follow later changes.
        final List<AbstractNode> items = new ArrayList<>(source);
        if (comparator != null)
        {
            // List.sort is stable, so equal items keep their source order. With no comparator set,
            // the source order is returned.
            items.sort(comparator);
        }
        return Collections.unmodifiableList(items);
    }

    public void addValueListener(final ValueListener listener)
    {
        listeners.addListener(listener);
    }

    public void removeValueListener(final ValueListener listener)
    {
        listeners.removeListener(listener);
    }

    private final List<? extends AbstractNode> source;
    private Comparator<AbstractNode> comparator;
    private final ListenerSet<ValueListener> listeners = new ListenerSet<>();
}
