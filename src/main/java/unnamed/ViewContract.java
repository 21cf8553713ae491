package unnamed;

/**
 * A view that lays itself out from its padding and margin.
 */
public interface ViewContract {

    /**
     * Padding and margin are both given as TimeSource values.
     */
    TimeSource getPadding();

    TimeSource getMargin();

}
