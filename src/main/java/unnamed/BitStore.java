package unnamed;

/**
 * Float values kept in numbered slots: a slot is taken when its word is non-zero. One extra entry
 * sits past the regular slots, at index capacity.
 */
public class BitStore {
    final int capacity;
    final long[] words;
    /**
     * One entry longer than words. The last entry, at index capacity, belongs to setSpecial.
     */
    final float[] values;
    boolean hasSpecial;
    /**
     * Counts the taken regular slots plus the special entry, whereas cardinality counts only the
     * regular slots.
     */
    long size;

    public BitStore(final int capacity) {
        this.capacity = capacity;
        this.words = new long[capacity];
        this.values = new float[capacity + 1];
    }

    public void set(final int slot, final float value) {
        // A slot adds to size only the first time it is set; later calls only overwrite the value.
        // A slot of capacity or more throws here.
        if (words[slot] == 0) {
            words[slot] = 1;
            size++;
        }
        values[slot] = value;
    }

    public void setSpecial(final float value) {
        if (!hasSpecial) {
            hasSpecial = true;
            size++;
        }
        values[capacity] = value;
    }

    /** Counts the taken regular slots. */
    public int cardinality() {
        int count = 0;
        for (long word : words) {
            if (word != 0) {
                count++;
            }
        }
        return count;
    }
}
