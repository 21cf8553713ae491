package unnamed;

/**
 * The result of a match that succeeded in full.
 */
public final class FullMatch extends MatchResult {
    /**
     * The only instance, because the constructor is private.
     */
    private static final FullMatch INSTANCE = new FullMatch();

    public static FullMatch getInstance() {
        return INSTANCE;
    }

    private FullMatch() {
        super("full match", true);
    }
}
