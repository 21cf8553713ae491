package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * Keeps the items that follow the values of one owner.
 */
public class ValueTracker implements TrackerBase
{
    private final List<TrackedItem> items = new ArrayList<>();
    /**
     * Keyed by identity, so two equal but distinct containers get separate holder lists.
     */
    private final IdentityHashMap<Object, List<ValueHolder>> holders = new IdentityHashMap<>();

    /** Starts tracking the item; an item already tracked is kept once. */
    public void track(TrackedItem item)
    {
        // The duplicate check uses equals and is linear in the number of items.
        if (!items.contains(item))
        {
            items.add(item);
        }
    }

    public List<TrackedItem> getTrackedItems()
    {
        return Collections.unmodifiableList(items);
    }

    /** Makes the holder follow the values of the container; a holder already following it is kept once. */
    public void applyValue(Object container, ValueHolder holder)
    {
        assert container != null && holder != null;
        // The list is created on first use and never removed.
        final List<ValueHolder> list = holders.computeIfAbsent(container, c -> new ArrayList<>());
        if (!list.contains(holder))
        {
            list.add(holder);
        }
    }

    /** The holders that follow the values of the container. */
    public List<ValueHolder> getHolders(Object container)
    {
        final List<ValueHolder> list = holders.get(container);
        // An unknown container gives an empty list; the returned read-only views reflect later
        // additions.
        return list == null ? Collections.emptyList() : Collections.unmodifiableList(list);
    }
}
