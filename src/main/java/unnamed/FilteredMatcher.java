package unnamed;

/**
 * A matcher whose matches must also pass a filter.
 */
public class FilteredMatcher extends MatcherBase {
    private final MatcherBase matcher;
    private final PatternFilter filter;

    public FilteredMatcher(final MatcherBase matcher, final PatternFilter filter) {
        this.matcher = matcher;
        this.filter = filter;
    }

    @Override
    public void begin() {
        // begin and end reach only the inner matcher. The filter takes no part in them.
        matcher.begin();
    }

    @Override
    public boolean matchesExpectedState() {
        // The filter is consulted only when the inner matcher matches.
        return matcher.matchesExpectedState() && filter.accepts();
    }

    @Override
    protected void end() {
        matcher.end();
    }
}
