package unnamed;

import java.util.Collection;
import java.util.HashSet;

/**
 * Compares the targets of two edits, so that a later edit of the same targets can update the
 * earlier one.
 */
public final class CollectionMatch
{
    private CollectionMatch()
    {
    }

    /** True when both hold the same elements, whatever their order. */
    public static boolean sameElements(final Collection first, final Collection second)
    {
        // Compares as sets after a size check, so duplicates are not counted: [a, a, b] and [a, b,
        // b] match.
        return first.size() == second.size() && new HashSet(first).equals(new HashSet(second));
    }

    /** True when the other is a collection with the same elements. */
    public static boolean matches(final Collection targets, final Object other)
    {
        // Anything that is not a collection, null included, never matches.
        return other instanceof Collection && sameElements(targets, (Collection) other);
    }
}
