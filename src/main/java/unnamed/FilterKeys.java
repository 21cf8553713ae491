package unnamed;

/**
 * Keys of the filters that every parameter can be filtered by.
 */
public final class FilterKeys {

    /**
     * Keys that filters on every parameter share.
     */
    public static final String TYPE = "type";

    public static final String FLAG = "flag";

    public static final String HIDDEN = "hidden";

    private FilterKeys() {
    }
}
