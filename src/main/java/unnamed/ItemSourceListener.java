package unnamed;

/**
 * Told of the ranges of an {@link ItemSource} that change. Ranges are given as a start index and
 * a count; removals are told before the source drops the items, additions, replacements and moves
 * after the source made them.
 */
public interface ItemSourceListener
{
    void onRangeAdded(ItemSource source, int index, int count);

    /**
     * At this call the removed items can still be read from the source.
     */
    void onRangeRemoved(ItemSource source, int index, int count);

    void onRangeReplaced(ItemSource source, int index, int count);

    void onRangeMoved(ItemSource source, int index, int count);
}
