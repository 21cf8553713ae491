package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Picks the curve points of a range.
 */
public final class CurveRanges
{
    private CurveRanges()
    {
    }

    /**
     * The items whose position lies inside the range; one at the start counts only when
     * includeStart is true, one at the end never does.
     */
    public static List<ScalarItem> collect(final Collection<?> items, final double start, final double end, final boolean includeStart)
    {
        final List<ScalarItem> result = new ArrayList<>();
        for (final Object item : items)
        {
            // Elements that aren't ScalarItems are skipped, so the collection may be mixed.
            if (!(item instanceof ScalarItem))
                continue;
            final double position = ((ScalarItem) item).getPosition();
            // && binds tighter than ||. Example: for range 0 to 4, 0 is kept only with
            // includeStart; 4 never is.
            if ((position > start || includeStart && position == start) && position < end)
                result.add((ScalarItem) item);
        }
        return result;
    }
}
