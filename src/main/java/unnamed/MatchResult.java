package unnamed;

/**
 * The outcome of matching: whether it matched and, for directories, how many of the files did.
 */
public class MatchResult {
    /**
     * Of the two directory results, only "some files" counts as a match.
     */
    public static final MatchResult MATCHES_NO_FILES_IN_DIRECTORY = new MatchResult("no files in directory", false);
    public static final MatchResult MATCHES_SOME_FILES_IN_DIRECTORY = new MatchResult("some files in directory", true);

    private final String name;
    private final boolean matched;

    /**
     * Protected, so subclasses can define further results.
     */
    protected MatchResult(final String name, final boolean matched) {
        this.name = name;
        this.matched = matched;
    }

    public boolean isMatch() {
        return matched;
    }

    @Override
    public String toString() {
        // The name also serves as the result's text.
        return name;
    }
}
