package com.drarovan.flt.document.core.master;

import unnamed.ClipEvent;
import unnamed.SelectionDetails;

import java.util.Collection;

/**
 * Selects the clip events that lie in a time range.
 */
public final class ClipEventSelector
{
    private ClipEventSelector()
    {
    }

    private static boolean inRange(final ClipEvent event, final double start, final double end, final boolean includeEnd)
    {
        final double position = event.getPosition();
        // Start is inclusive; end counts only with includeEnd. For the range 2..4, position 4 is
        // in only when includeEnd is set.
        return position >= start && (position < end || includeEnd && position == end);
    }

    /**
     * Selects the events in the range; with exclusive set, the others are deselected. The
     * indicator, when given, runs once the selection is made.
     */
    public static void selectInRange(final Collection<ClipEvent> events, final double start, final double end, final boolean includeEnd, final boolean exclusive, final Runnable indicator)
    {
        for (final ClipEvent event : events)
        {
            if (inRange(event, start, end, includeEnd))
                event.setSelected(true);
            else if (exclusive)
                event.setSelected(false);
        }
        if (indicator != null)
            indicator.run();
    }

    /** Adds the events in the range to the details, or selects them when there are no details. */
    public static void selectInDetails(final Collection<ClipEvent> events, final double start, final double end, final SelectionDetails details, final boolean includeEnd)
    {
        for (final ClipEvent event : events)
        {
            if (!inRange(event, start, end, includeEnd))
                continue;
            // With details, the event's own selected flag is left alone.
            if (details != null)
                details.select(event);
            else
                event.setSelected(true);
        }
    }
}
