/*
 * Walks the slots of a BitStore, handing each slot index whose word is nonzero to the subclass's
 * accept, and can split its range in half. An extra entry, present when the store's hasSpecial
 * flag is set, is reported first under index capacity. position and limit bound the remaining
 * slots, consumed counts reported entries, and isSplit switches estimateSize from an exact count
 * to an estimate.
 */
package unnamed;

abstract class BitSetSpliterator {
    final BitStore bits;

    int position;
    int limit;
    int consumed;
    boolean hasPendingFirst;

    BitSetSpliterator(BitStore bits) {
        this.bits = bits;
        this.position = 0;
        this.limit = bits.capacity;
        this.consumed = 0;
        this.hasPendingFirst = bits.hasSpecial;
    }

    /**
     * Used for slices; consumed starts at zero, so a slice's count covers only its own range.
     */
    BitSetSpliterator(BitStore bits, int position, int limit, boolean hasPendingFirst, boolean isSplit) {
        this.bits = bits;
        this.position = position;
        this.limit = limit;
        this.hasPendingFirst = hasPendingFirst;
        this.isSplit = isSplit;
    }

    abstract void accept(Object consumer, int index);

    abstract BitSetSpliterator createSlice(int lo, int hi, boolean hasPending);

    public boolean tryAdvance(Object consumer) {
        // the extra entry sits at index capacity, past the regular slots
        if (hasPendingFirst) {
            hasPendingFirst = false;
            consumed++;
            accept(consumer, bits.capacity);
            return true;
        }
        long[] words = bits.words;
        int pos = position;
        int lim = limit;
        // Local copies keep the loop off the fields; position is written back just past a reported
        // slot, or at limit once the range is exhausted.
        while (pos < lim) {
            if (words[pos] != 0) {
                position = pos + 1;
                consumed++;
                accept(consumer, pos);
                return true;
            }
            pos++;
        }
        position = pos;
        return false;
    }

    public void forEachRemaining(Object consumer) {
        if (hasPendingFirst) {
            hasPendingFirst = false;
            consumed++;
            accept(consumer, bits.capacity);
        }
        long[] words = bits.words;
        while (position < limit) {
            if (words[position] != 0) {
                accept(consumer, position);
                consumed++;
            }
            position++;
        }
    }

    public long estimateSize() {
        if (!isSplit) {
            // Before any split the count is exact: total entries minus those already reported.
            return bits.size - consumed;
        }
        // estimate from the fill ratio over the remaining range
        double d1 = bits.cardinality() / (double) bits.capacity;
        long size = bits.size;
        long d2 = (long) (d1 * (limit - position));
        long d3 = hasPendingFirst ? 1 : 0;
        return Math.min(size - consumed, d2 + d3);
    }

    public BitSetSpliterator splitHalf() {
        int min = position;
        int max = limit;
        if (min < max - 1) {
            // Shift binds looser than subtraction, so this halves the range length: range [0,10)
            // yields slice [0,5) and keeps [5,10). Ranges shorter than four slots return null.
            int diff = max - min >> 1;
            if (diff > 1) {
                int next = min + diff;
                BitSetSpliterator slice = createSlice(min, next, hasPendingFirst);
                // The pending extra entry moves to the slice, so it is reported exactly once.
                hasPendingFirst = false;
                position = next;
                isSplit = true;
                return slice;
            }
        }
        return null;
    }

    boolean isSplit;

}
