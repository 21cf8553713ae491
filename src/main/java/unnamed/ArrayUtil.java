package unnamed;

/**
 * Checks on arrays.
 */
public final class ArrayUtil
{
    private ArrayUtil()
    {
    }

    /**
     * Whether each element is not less than the one before it.
     */
    public static <T extends Comparable<? super T>> boolean isSorted(final T[] array)
    {
        // Only a strict descent fails, so equal neighbours pass; arrays of length 0 or 1 count as
        // sorted.
        for (int i = 1; i < array.length; ++i)
        {
            if (array[i - 1].compareTo(array[i]) > 0)
                return false;
        }
        return true;
    }
}
