package unnamed;

import java.util.Comparator;

/**
 * Orders index ranges by their start, and ranges with the same start by their end.
 */
final class RangeComparator implements Comparator<IndexRange>
{
    static final RangeComparator INSTANCE = new RangeComparator();

    private RangeComparator()
    {
    }

    @Override
    public int compare(final IndexRange a, final IndexRange b)
    {
        final int byStart = Integer.compare(a.getStart(), b.getStart());
        // Integer.compare cannot overflow the way subtracting would. Ranges with equal start and
        // end compare as 0.
        return byStart != 0 ? byStart : Integer.compare(a.getEnd(), b.getEnd());
    }
}
