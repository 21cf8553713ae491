package com.drarovan.flt.document.core.master;

import java.util.Collection;

import unnamed.EventContainer;
import unnamed.TimelineEvent;

/**
 * Edits of the events of containers over a time range, run on the containers' document.
 */
public final class RangeEdits
{
    private RangeEdits()
    {
    }

    /** Splits the events of each container at both ends of the range, so the range holds events of its own. */
    public static void apply(final DocumentMaster document, final Collection<? extends EventContainer> containers, final double start, final double end)
    {
        // The document is only checked for null, with assertions on, and the splits go to the
        // containers directly.
        assert Checks.check(document != null);
        for (final EventContainer container : containers)
        {
            container.splitAt(start, start, null, null, null);
            // When end equals start, the range is empty and one split is enough.
            if (end != start)
                container.splitAt(end, end, null, null, null);
        }
    }

    /** Splits the events of each container at both ends of the range and removes those inside it. */
    public static void clear(final DocumentMaster document, final Collection<? extends EventContainer> containers, final double start, final double end)
    {
        // Splits first, so an event crossing either end is cut there before the pieces inside are
        // looked up.
        apply(document, containers, start, end);
        for (final EventContainer container : containers)
        {
            for (final TimelineEvent event : container.getEvents(start, end))
                container.removeEvent(event);
        }
    }
}
