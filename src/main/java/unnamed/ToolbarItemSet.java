package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The items of a toolbar, starting with the items of its settings.
 */
public class ToolbarItemSet implements ToolbarItems
{
    public ToolbarItemSet(final List<?> initialItems)
    {
        // Initial items are copied in as given, nulls included; only add() leaves nulls out.
        items.addAll(initialItems);
    }

    /** Adds the item at the end; null (an action the editor doesn't offer) is left out. */
    @Override
    public void add(final Object item)
    {
        if (item != null)
        {
            items.add(item);
        }
    }

    @Override
    public List<Object> getItems()
    {
        // A read-only view that still reflects later adds.
        return Collections.unmodifiableList(items);
    }

    private final List<Object> items = new ArrayList<>();
}
