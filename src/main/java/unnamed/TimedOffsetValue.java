/*
 * Acts as a time source that turns a fixed non-negative offset into a value through the given
 * context, then clamps it with two values resolved from an inner source. All three resolve methods
 * return this same computation, so callers get one result whichever method they use.
 */
package unnamed;

public class TimedOffsetValue implements TimeSource {
    private final long offset;
    private final TimeSource inner;

    public TimedOffsetValue(final long offset, final TimeSource inner) {
        assert ArgumentChecks.check(offset >= 0L);
        assert ArgumentChecks.check(inner != null);
        this.offset = offset;
        this.inner = inner;
    }

    /**
     * Wraps the default time source; the argument is stored unconverted as the offset.
     */
    public TimedOffsetValue(final long seconds) {
        this(seconds, TimeSources.getDefault());
    }

    /**
     * Returns the raw stored offset, without any context conversion or clamping.
     */
    public float asFloat() {
        return (float) this.offset;
    }

    @Override
    public long resolveValue3(final TimeContext context) {
        return this.computeValue(context);
    }

    @Override
    public long resolveValue2(final TimeContext context) {
        return this.computeValue(context);
    }

    @Override
    public long resolveValue(final TimeContext context) {
        return this.computeValue(context);
    }

    // The converted offset, bounded by the values of the inner source.
    private long computeValue(final TimeContext context) {
        return MathUtils.clamp(context.convert(this.offset), this.inner.resolveValue2(context),
                this.inner.resolveValue3(context));
    }
}
