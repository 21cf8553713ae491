package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Helpers on lists.
 */
public final class Lists
{
    private Lists()
    {
    }

    /** The elements that are instances of the type, in their order. */
    public static <T> List<T> filterByType(final Collection<?> list, final Class<T> type)
    {
        final List<T> result = new ArrayList<>();
        for (final Object element : list)
        {
            // Null elements are skipped, since isInstance is false for null; an empty input gives
            // an empty list.
            if (type.isInstance(element))
                result.add(type.cast(element));
        }
        return result;
    }
}
