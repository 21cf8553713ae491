package unnamed;

import java.util.NoSuchElementException;

/**
 * Base of the float walks over a BitStore: nextIndex hands out the indexes of the taken slots one
 * by one, and a split yields a walk over the lower half that reports through this walk's accept.
 */
abstract class AbstractFloatSpliterator extends BitSetSpliterator {

    AbstractFloatSpliterator(BitStore bits) {
        super(bits);
    }

    AbstractFloatSpliterator(BitStore bits, int position, int limit, boolean hasPendingFirst) {
        super(bits, position, limit, hasPendingFirst, true);
    }

    /** Returns the index of the next taken slot, the extra entry first; throws when none is left. */
    final int nextIndex() {
        // The pending entry is reported as index bits.capacity, before any word index.
        if (hasPendingFirst) {
            hasPendingFirst = false;
            consumed++;
            return bits.capacity;
        }
        // Only nonzero words count as taken. position moves past every word it looks at, so the
        // next call resumes after the last index returned.
        while (position < limit) {
            final int at = position++;
            if (bits.words[at] != 0) {
                consumed++;
                return at;
            }
        }
        throw new NoSuchElementException();
    }

    @Override
    BitSetSpliterator createSlice(int lo, int hi, boolean hasPending) {
        // The slice forwards accept to this walk, so both halves report to the same consumer
        // handling.
        final AbstractFloatSpliterator outer = this;
        return new AbstractFloatSpliterator(bits, lo, hi, hasPending) {
            @Override
            void accept(Object consumer, int index) {
                outer.accept(consumer, index);
            }
        };
    }
}
