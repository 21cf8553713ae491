package unnamed;

/**
 * Two string sources taken together.
 */
public class StringPair {
    private final StringSource first;
    private final StringSource second;

    /**
     * Both sources are stored as given, with no null check.
     */
    public StringPair(final StringSource first, final StringSource second) {
        this.first = first;
        this.second = second;
    }

    public StringSource getFirst() {
        return first;
    }

    public StringSource getSecond() {
        return second;
    }
}
