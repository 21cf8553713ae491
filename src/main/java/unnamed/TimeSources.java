package unnamed;

/**
 * The shared length sources: the default is unbounded, created ones are fixed at zero.
 */
public final class TimeSources {

    /**
     * Value and lower bound are zero and the upper bound is Long.MAX_VALUE, so the default may
     * grow without limit; one instance is shared by all callers.
     */
    private static final TimeSource DEFAULT = new Fixed(0L, 0L, Long.MAX_VALUE);

    private TimeSources() {
    }

    public static TimeSource getDefault() {
        return DEFAULT;
    }

    /**
     * A zero length, as used for empty padding and margins.
     */
    public static TimeSource create() {
        // Each call makes a new object; value and both bounds are zero, so the length cannot
        // stretch.
        return new Fixed(0L, 0L, 0L);
    }

    /**
     * Values are returned as given; nothing checks that the value lies between the bounds.
     */
    private static final class Fixed implements TimeSource {
        private final long value;
        private final long min;
        private final long max;

        Fixed(final long value, final long min, final long max) {
            this.value = value;
            this.min = min;
            this.max = max;
        }

        @Override
        public long resolveValue(final TimeContext context) {
            return this.value;
        }

        @Override
        public long resolveValue2(final TimeContext context) {
            return this.min;
        }

        @Override
        public long resolveValue3(final TimeContext context) {
            return this.max;
        }
    }
}
