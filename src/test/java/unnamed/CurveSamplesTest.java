package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.drarovan.samplefile.BreakpointList;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class CurveSamplesTest
{
    /**
     * One knot per given value, in the given order.
     */
    private static CurveSamples samples(final double... values)
    {
        final ArrayList<Knot> knots = new ArrayList<>();
        for (final double value : values)
            knots.add(new Knot(value));
        return new CurveSamples(knots);
    }

    @Test
    void breakpointsAreAddedOnlyWhereTheSamplesLeaveTheLine()
    {
        // 0, 1, 2 lie on one line; 4 leaves it, so a breakpoint goes at the last sample on it.
        final BreakpointList breakpoints = samples(0.0, 1.0, 2.0, 4.0).toBreakpoints(0.0, 4.0, false);
        // Positions are sample indices: the breakpoints are at index 0, at index 2 (value 2.0, the
        // break) and at index 3, the last sample.
        assertEquals(List.of(0.0, 2.0, 3.0), List.of(breakpoints.getPosition(0), breakpoints.getPosition(1), breakpoints.getPosition(2)));
        assertEquals(2.0, breakpoints.getValue(1));
        assertEquals(3, breakpoints.size());
    }

    @Test
    void lookupsAboveTheLastSampleGiveTheNoneSentinel()
    {
        final CurveSamples curve = samples(1.0, 3.0);
        // 2.5 lies 0.5 from 3.0 and 1.5 from 1.0.
        assertEquals(3.0, curve.nearest(2.5));
        // With no sample at or above the argument, the result is negative infinity, not null or an
        // exception.
        assertEquals(Double.NEGATIVE_INFINITY, curve.ceiling(5.0));
        assertEquals(Double.NEGATIVE_INFINITY, curve.higher(3.0));
        // lower is strict, so lower(3.0) skips 3.0 itself.
        assertEquals(1.0, curve.lower(3.0));
    }
}
