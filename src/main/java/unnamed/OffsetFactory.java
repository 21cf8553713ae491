package unnamed;

/**
 * Creates the empty offsets that padding and margins start from.
 */
public final class OffsetFactory {

    /**
     * No instances; only the static create is used.
     */
    private OffsetFactory() {
    }

    public static TimeSource create() {
        // Creation is left to TimeSources.create.
        return TimeSources.create();
    }

}
