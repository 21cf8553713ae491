package unnamed;

/**
 * The timing links of a clip's content, looked up around a time.
 */
public interface LinkIndex {
    /**
     * Each method finds a link by its position relative to the given time.
     */
    LinkInfo linkFloor(double time);

    LinkInfo linkCeil(double time);

    LinkInfo linkAfter(double time);

    LinkInfo linkBefore(double time);
}
