package unnamed;

/**
 * The result of a match that failed.
 */
public final class NoMatch extends MatchResult {
    private static final NoMatch INSTANCE = new NoMatch();

    public static NoMatch getInstance() {
        return INSTANCE;
    }

    /**
     * Private, so the object from getInstance is the only NoMatch there is.
     */
    private NoMatch() {
        super("no match", false);
    }
}
