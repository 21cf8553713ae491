/*
 * Repaints the part of a TimelineArea covered by a time range that arrives as an event.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.TimeRange;
import unnamed.ValueListener;

class TimelineRangeListener implements ValueListener {
    final TimelineArea owner;

    TimelineRangeListener(TimelineArea area) {
        this.owner = area;
    }

    public void onRangeChanged(TimeRange range) {
        double d = range.getStart();
        double d2 = range.getEnd();
        // Repaint the covered span, widened by one unit on each side
        long l = (long)this.owner.toPixel(d) - 1L;
        long l2 = (long)this.owner.toPixel(d2) + 1L;
        this.owner.repaintRegion(l, 0L, l2 - l, this.owner.getAreaHeight());
    }

    @Override
    public void eventOccurred(Object object) {
        this.onRangeChanged((TimeRange)object);
    }
}
