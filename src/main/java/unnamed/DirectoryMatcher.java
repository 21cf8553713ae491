/*
 * Matches when a directory source reports one expected state, and reports any match as covering
 * some of the files in the directory.
 */
package unnamed;

public class DirectoryMatcher extends MatcherBase {
    private final DirectorySource directorySource;
    private final int expectedState;
    static final boolean assertionsDisabled = !DirectoryMatcher.class.desiredAssertionStatus();

    public DirectoryMatcher(int expectedState, DirectorySource directorySource, MatchContext context) {
        super();
        this.directorySource = directorySource;
        this.expectedState = expectedState;
    }

    @Override
    public void begin() {
    }

    @Override
    public boolean matchesExpectedState() {
        // Compares with the state captured at construction using int equality, so the answer
        // follows the source's current state on each call.
        return this.directorySource.getState() == this.expectedState;
    }

    @Override
    protected MatchResult adjustResult(MatchResult result) {
        // With assertions on, a MATCHES_NO_FILES_IN_DIRECTORY input fails here; every other input
        // becomes MATCHES_SOME_FILES_IN_DIRECTORY.
        if (!assertionsDisabled && !Checks.checkTrue(result != MatchResult.MATCHES_NO_FILES_IN_DIRECTORY)) {
            throw new AssertionError();
        } else {
            return MatchResult.MATCHES_SOME_FILES_IN_DIRECTORY;
        }
    }

    @Override
    protected void end() {
    }
}
