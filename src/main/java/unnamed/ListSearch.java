package unnamed;

import java.util.List;

/**
 * Searches lists of items kept in the order of their positions.
 */
public final class ListSearch
{
    private ListSearch()
    {
    }

    /** The last item at or before the position, or null. */
    public static Object floor(final List<? extends ScalarItem> items, final double position)
    {
        ScalarItem found = null;
        for (final ScalarItem item : items)
        {
            // Items are in position order, so the first item past the position ends the search; an
            // empty list gives null.
            if (item.getPosition() > position)
                break;
            found = item;
        }
        return found;
    }

    /** The first item at or after the position, or null. */
    public static Object ceiling(final List<? extends ScalarItem> items, final double position)
    {
        for (final ScalarItem item : items)
        {
            // Uses >=, so an item exactly at the position is returned.
            if (item.getPosition() >= position)
                return item;
        }
        return null;
    }
}
