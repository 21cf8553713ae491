package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the items that follow the values of one owner.
 */
public class ValueTracker
{
    private final List<TrackedItem> items = new ArrayList<>();

    /** Starts tracking the item; an item already tracked is kept once. */
    public void track(TrackedItem item)
    {
        if (!items.contains(item))
        {
            items.add(item);
        }
    }

    public List<TrackedItem> getTrackedItems()
    {
        return Collections.unmodifiableList(items);
    }
}
