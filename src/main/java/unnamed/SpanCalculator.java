/*
 * Passes end minus start, together with both bounds, to computeSpan, ignoring position and the
 * range bounds.
 */
package unnamed;

public class SpanCalculator extends BaseCalculator {
    @Override
    public long calculate(final long position, final long start, final long end, final long rangeStart, final long rangeEnd) {
        return computeSpan(end - start, start, end);
    }
}
