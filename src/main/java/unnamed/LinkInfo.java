package unnamed;

/**
 * A timing link: a time in the content and the value it is linked to.
 */
public interface LinkInfo {
    /**
     * The time in the clip's content; value gives what that time is linked to.
     */
    double time();

    double value();
}
