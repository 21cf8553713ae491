package com.drarovan.flt.widget.core.timeline;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

import unnamed.TimeRange;

class TimelineRangeListenerTest
{
    @Test
    void repaintsTheChangedSpanWidenedByOnePixel()
    {
        final long[] region = new long[4];
        final TimelineArea area = new TimelineArea()
        {
            public double toPixel(double time) { return time * 10.0; }
            public void repaintRegion(long x, long y, long width, long height) { region[0] = x; region[1] = y; region[2] = width; region[3] = height; }
            public long getAreaHeight() { return 40L; }
        };
        new TimelineRangeListener(area).eventOccurred(new TimeRange(1.25, 3.0));
        // 1.25 to 3.0 at 10 pixels a unit is x 12.5 to 30; widened by a pixel that gives x 11 and
        // width 20, over the full 40-pixel height.
        assertArrayEquals(new long[] {11L, 0L, 20L, 40L}, region);
    }
}
