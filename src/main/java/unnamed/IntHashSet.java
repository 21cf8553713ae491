package unnamed;

import java.util.Arrays;

/**
 * An {@link IntSet} in an open-addressing hash table, without boxing.
 */
public class IntHashSet implements IntSet {
    /**
     * Integer.MIN_VALUE marks empty slots, so membership of that value is kept in hasFreeValue
     * instead of the table.
     */
    private static final int FREE = Integer.MIN_VALUE;

    private int[] slots;
    private int size;
    /** Whether {@link #FREE}, which marks empty slots, is itself in the set. */
    private boolean hasFreeValue;

    public IntHashSet(final int expectedSize) {
        // Capacity is the smallest power of two, from 4 up, that is at least twice expectedSize;
        // e.g. 5 gives 16. The index masks rely on the power of two.
        int capacity = 4;
        while (capacity < expectedSize * 2) {
            capacity <<= 1;
        }
        slots = new int[capacity];
        Arrays.fill(slots, FREE);
    }

    @Override
    public boolean add(final int value) {
        if (value == FREE) {
            if (hasFreeValue) {
                return false;
            }
            hasFreeValue = true;
            size++;
            return true;
        }
        final int index = find(slots, value);
        if (slots[index] == value) {
            return false;
        }
        slots[index] = value;
        size++;
        // Growing once more than half the table is full keeps a free slot, so find always stops.
        if (size * 2 > slots.length) {
            grow();
        }
        return true;
    }

    @Override
    public boolean contains(final int value) {
        if (value == FREE) {
            return hasFreeValue;
        }
        return slots[find(slots, value)] == value;
    }

    @Override
    public boolean remove(final int value) {
        if (value == FREE) {
            if (!hasFreeValue) {
                return false;
            }
            hasFreeValue = false;
            size--;
            return true;
        }
        int index = find(slots, value);
        if (slots[index] != value) {
            return false;
        }
        slots[index] = FREE;
        size--;
        // Re-inserts the rest of the probe run so that later lookups don't stop at the new gap.
        index = (index + 1) & (slots.length - 1);
        while (slots[index] != FREE) {
            final int moved = slots[index];
            slots[index] = FREE;
            slots[find(slots, moved)] = moved;
            index = (index + 1) & (slots.length - 1);
        }
        return true;
    }

    @Override
    public int size() {
        return size;
    }

    private void grow() {
        final int[] old = slots;
        slots = new int[old.length * 2];
        Arrays.fill(slots, FREE);
        for (final int value : old) {
            if (value != FREE) {
                slots[find(slots, value)] = value;
            }
        }
    }

    /**
     * Returns the slot that holds {@code value}, or the free slot where it belongs.
     */
    private static int find(final int[] table, final int value) {
        // Multiplies to mix the bits, keeps the upper ones, then masks to the table length.
        int index = (value * 0x9E3779B9 >>> 16) & (table.length - 1);
        // Linear probing stops at the value or at the first free slot.
        while (table[index] != FREE && table[index] != value) {
            index = (index + 1) & (table.length - 1);
        }
        return index;
    }
}
