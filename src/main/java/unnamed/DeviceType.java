package unnamed;

/**
 * A kind of device, known by the index of its bit in a device's type mask (0 to 31). There is
 * one instance per index, so kinds compare by identity.
 */
public final class DeviceType {
    /**
     * 32 entries, one per bit of an int type mask.
     */
    private static final DeviceType[] TYPES = new DeviceType[32];

    static {
        for (int i = 0; i < TYPES.length; i++) {
            TYPES[i] = new DeviceType(i);
        }
    }

    private final int bitIndex;

    private DeviceType(final int bitIndex) {
        this.bitIndex = bitIndex;
    }

    /** Returns the kind with the bit index, or null when the index is not between 0 and 31. */
    public static DeviceType forBitIndex(final int bitIndex) {
        // Out-of-range indices such as -1 or 32 give null rather than throwing.
        return bitIndex >= 0 && bitIndex < TYPES.length ? TYPES[bitIndex] : null;
    }

    public int getBitIndex() {
        return bitIndex;
    }
}
