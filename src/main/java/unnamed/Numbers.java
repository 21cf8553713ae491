package unnamed;

/**
 * Number helpers for times.
 */
public final class Numbers {
    private static final double PRECISION = 1e9;

    private Numbers() {
    }

    /**
     * Rounds a time to a billionth, so that times which differ only by rounding error compare
     * equal; minus zero becomes zero. NaN, infinities and times too large to scale stay as they are.
     */
    public static double normalize(double value) {
        // Beyond 1e6 the time is not scaled, which keeps value * 1e9 at or below 1e15.
        if (Double.isNaN(value) || Double.isInfinite(value) || Math.abs(value) > 1e6) {
            return value;
        }
        // Adding 0.0 turns -0.0 into 0.0. For example, 0.1 + 0.2 gives 0.30000000000000004, which
        // becomes 0.3.
        return Math.rint(value * PRECISION) / PRECISION + 0.0;
    }
}
