package unnamed;

/**
 * Base of the matchers: match runs begin, tests the state, lets the subclass adjust a positive
 * result, and runs end.
 */
public abstract class MatcherBase {

    protected MatcherBase() {
    }

    /** Called before the state is tested. */
    public void begin() {
    }

    public abstract boolean matchesExpectedState();

    /** Lets a subclass turn a full match into a more specific result. */
    protected MatchResult adjustResult(final MatchResult result) {
        return result;
    }

    /** Called after the state was tested. */
    protected void end() {
    }

    public final MatchResult match() {
        // begin runs outside the try, so end runs only once begin has returned.
        begin();
        try {
            // adjustResult sees only positive results; a failed test always gives NoMatch.
            return matchesExpectedState() ? adjustResult(FullMatch.getInstance()) : NoMatch.getInstance();
        }
        finally {
            // end runs even when the test throws.
            end();
        }
    }
}
