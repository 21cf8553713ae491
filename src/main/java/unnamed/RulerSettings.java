package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The settings of an editor's ruler: the actions its context menu offers.
 */
public class RulerSettings
{
    public List<ActionItem> getItems()
    {
        // A read-only view; items come only through addItem, in the order they were added.
        return Collections.unmodifiableList(items);
    }

    public void addItem(final ActionItem item)
    {
        assert Preconditions.check(item != null);
        items.add(item);
    }

    private final List<ActionItem> items = new ArrayList<>();
}
