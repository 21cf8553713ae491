package com.drarovan.flt.document.core.iface.clipboard.note;

import com.drarovan.flt.document.core.master.ParamRef;
import unnamed.AutomationPoint;
import unnamed.ClipEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Where note events taken from a range go when they are pasted: the events, the one grabbed, the
 * gap before them and the range they came from. Note events write no parameter.
 */
public class NoteClipboardTarget implements AutomationPoint
{
    private final List<ClipEvent> events;
    private final ClipEvent initialEvent;
    private final double gap;
    private final double start;
    /**
     * Not final, because setEndPosition may move it.
     */
    private double end;
    private final boolean relative;

    public NoteClipboardTarget(final List<ClipEvent> events, final ClipEvent initialEvent, final double gap, final double start, final double end, final boolean relative)
    {
        // The list is copied so that later changes to the caller's list leave these events as
        // given. The events themselves are shared.
        this.events = new ArrayList<>(events);
        this.initialEvent = initialEvent;
        this.gap = gap;
        this.start = start;
        this.end = end;
        this.relative = relative;
    }

    @Override
    public ParamRef getTarget()
    {
        // Always null, so callers must handle a missing target.
        return null;
    }

    /** Moves the end of the range to the last event, when that lies after it. */
    @Override
    public void setEndPosition()
    {
        // The end only moves later: an end of 4.0 with events at 1.0 and 6.0 becomes 6.0. With no
        // events it stays put.
        for (final ClipEvent event : events)
            end = Math.max(end, event.getPosition());
    }

    public List<ClipEvent> getEvents()
    {
        // A read-only view of the internal copy; callers cannot add or remove events.
        return Collections.unmodifiableList(events);
    }

    public ClipEvent getInitialEvent()
    {
        return initialEvent;
    }

    public double getGap()
    {
        return gap;
    }

    public double getStart()
    {
        return start;
    }

    public double getEnd()
    {
        return end;
    }

    /** True when the events keep their places relative to the grabbed one. */
    public boolean isRelative()
    {
        return relative;
    }
}
