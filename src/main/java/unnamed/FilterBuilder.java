package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Collects the conditions that contributors add; an item passes when it meets all of them.
 */
public class FilterBuilder
{
    private final List<Predicate<FilterItem>> filters = new ArrayList<>();

    public void addFilter(final Predicate<FilterItem> filter)
    {
        // A null condition is caught only when assertions are enabled.
        assert filter != null;
        filters.add(filter);
    }

    public boolean accepts(final FilterItem item)
    {
        // Stops at the first condition that fails. With no conditions added, every item passes.
        for (final Predicate<FilterItem> filter : filters)
        {
            if (!filter.test(item))
                return false;
        }
        return true;
    }
}
