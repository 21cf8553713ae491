package unnamed;

/**
 * How many clicks in a row an input event belongs to.
 */
public enum ClickType {
    NONE, SINGLE, DOUBLE, TRIPLE;

    /**
     * Counts of three and more are triple clicks; counts below one are none.
     */
    public static ClickType fromCount(final int count) {
        if (count <= 0) {
            return NONE;
        }
        // For SINGLE to TRIPLE the ordinal equals the count, so 2 gives DOUBLE and 7 gives TRIPLE.
        return values()[Math.min(count, TRIPLE.ordinal())];
    }
}
