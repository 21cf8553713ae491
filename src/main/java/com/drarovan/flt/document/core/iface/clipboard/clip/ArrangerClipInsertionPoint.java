package com.drarovan.flt.document.core.iface.clipboard.clip;

import com.drarovan.flt.document.core.master.ArrangerTrack;

import unnamed.ClipHandles;
import unnamed.EditSettings;
import unnamed.InsertionPoint;

/**
 * Where clips are inserted into an arranger track: the time range on the track, with the settings
 * and clip handles of the insertion.
 */
public class ArrangerClipInsertionPoint implements InsertionPoint
{
    private final ArrangerTrack track;
    private final double start;
    private final double end;
    private final EditSettings settings;
    private final ClipHandles handles;

    /**
     * Start and end are stored unchecked; nothing here keeps start before end.
     */
    public ArrangerClipInsertionPoint(final ArrangerTrack track, final double start, final double end, final EditSettings settings, final ClipHandles handles)
    {
        this.track = track;
        this.start = start;
        this.end = end;
        this.settings = settings;
        this.handles = handles;
    }

    public ArrangerTrack getTrack()
    {
        return track;
    }

    @Override
    public double getTime()
    {
        // The insertion point's time is the start of the range; the end is only reachable through
        // getEnd.
        return start;
    }

    public double getEnd()
    {
        return end;
    }

    public EditSettings getSettings()
    {
        return settings;
    }

    public ClipHandles getHandles()
    {
        return handles;
    }
}
