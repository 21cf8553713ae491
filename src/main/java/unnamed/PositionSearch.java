package unnamed;

import java.util.List;

/**
 * Searches of lists of scalar items ordered by position.
 */
public final class PositionSearch
{
    private PositionSearch()
    {
    }

    /** The first item at or after the position, or null. */
    public static Object findAfter(final List items, final double position)
    {
        for (final Object item : items)
        {
            // Items must be ScalarItems sorted by ascending position. On equal positions the first
            // match is returned. An empty list gives null.
            if (((ScalarItem) item).getPosition() >= position)
                return item;
        }
        return null;
    }

    /** The last item at or before the position, or null. */
    public static Object findBefore(final List items, final double position)
    {
        Object found = null;
        for (final Object item : items)
        {
            // Stops at the first later item, which is only correct for a sorted list. On equal
            // positions the last match wins.
            if (((ScalarItem) item).getPosition() > position)
                break;
            found = item;
        }
        return found;
    }
}
