package unnamed;

/**
 * A directory whose state a matcher compares with the state it expects.
 */
public interface DirectorySource {

    /**
     * The current state, read whenever a matcher makes its comparison.
     */
    int getState();
}
