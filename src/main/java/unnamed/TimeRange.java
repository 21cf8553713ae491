package unnamed;

/**
 * A span of time from start to end.
 */
public class TimeRange {

    private final double start;

    private final double end;

    public TimeRange(final double start, final double end) {
        // With assertions off, a range whose end lies before its start is kept as given.
        assert Checks.check(end >= start);
        this.start = start;
        this.end = end;
    }

    public double getStart() {
        return this.start;
    }

    public double getEnd() {
        return this.end;
    }

}
