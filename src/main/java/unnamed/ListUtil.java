package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * Comparisons of lists.
 */
public final class ListUtil
{
    private ListUtil()
    {
    }

    /** Whether both lists hold equal elements in the same order; null equals only null. */
    public static boolean sameElements(final List first, final List second)
    {
        if (first == null || second == null)
        {
            return first == second;
        }
        // Lists of different sizes differ without any element being compared.
        if (first.size() != second.size())
        {
            return false;
        }
        for (int i = 0; i < first.size(); i++)
        {
            // Objects.equals lets two null elements match each other.
            if (!Objects.equals(first.get(i), second.get(i)))
            {
                return false;
            }
        }
        return true;
    }
}
