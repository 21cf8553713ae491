package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Keeps the items of a type.
 */
public final class TypeFilter
{
    private TypeFilter()
    {
    }

    /**
     * Matching items keep their order, and duplicates stay. Null items never match, since
     * isInstance(null) is false.
     */
    public static List filter(final Collection items, final Class type)
    {
        final List result = new ArrayList();
        for (final Object item : items)
        {
            if (type.isInstance(item))
                result.add(item);
        }
        return result;
    }
}
