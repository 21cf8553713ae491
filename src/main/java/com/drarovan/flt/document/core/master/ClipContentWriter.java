package com.drarovan.flt.document.core.master;

import unnamed.AutomationPoint;
import unnamed.AutomationRangeCopy;
import unnamed.EditSettings;
import unnamed.EventContainer;
import unnamed.Owner;
import unnamed.TimelineEvent;

/**
 * Writes automation points into the content of a clip.
 */
public final class ClipContentWriter
{
    private ClipContentWriter()
    {
    }

    /**
     * Writes the point into the clip's lane: a range copy puts copies of the lane's events from
     * the source range into the target range, after clearing the target range when it replaces.
     * The callback, when given, runs after.
     */
    public static void write(final AutomationSettings master, final Owner clip, final AutomationPoint point, final EditSettings settings, final Runnable done)
    {
        // Points of any other kind write nothing, but done still runs.
        if (point instanceof AutomationRangeCopy)
        {
            final AutomationRangeCopy copy = (AutomationRangeCopy) point;
            final EventContainer timeline = copy.getLane().target();
            // A lane with no target timeline writes nothing.
            if (timeline != null)
            {
                // The offset from source to target: a source at 2 and a target at 10 give 8.
                final double shift = copy.getTargetStart() - copy.getSourceStart();
                // The events are gathered before the target is cleared, so when source and target
                // overlap, the source's old events are still copied.
                final java.util.List<TimelineEvent> events = timeline.getEventsInRange(copy.getSourceStart(), copy.getSourceEnd());
                if (copy.isReplacing())
                    timeline.deleteRange(copy.getTargetStart(), copy.getTargetEnd());
                for (final TimelineEvent event : events)
                {
                    final double start = event.getStart() + shift;
                    // Copies that start at or past the target end are dropped, and the others are
                    // cut at the target end. With a target of 10..14 and a shift of 8, an event at
                    // 5..8 becomes 13..14.
                    if (start < copy.getTargetEnd())
                        timeline.addEvent(event.copy(start, Math.min(event.getEnd() + shift, copy.getTargetEnd())));
                }
            }
        }
        if (done != null)
            done.run();
    }
}
