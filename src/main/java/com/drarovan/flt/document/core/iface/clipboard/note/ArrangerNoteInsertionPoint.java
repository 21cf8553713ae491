package com.drarovan.flt.document.core.iface.clipboard.note;

import unnamed.ArrangerLane;
import unnamed.ClipEvent;
import unnamed.NoteEditContext;
import unnamed.NoteTrack;

/**
 * Where notes are inserted on an arranger lane: the lane, the time, the step and zone they snap
 * to, the note track and its lane index, the edit context they join, whether the time is
 * relative, and the event they go in after.
 */
public class ArrangerNoteInsertionPoint extends NoteInsertionPoint
{
    private final ArrangerLane lane;
    private final int laneIndex;
    private final NoteEditContext context;
    private final boolean relative;

    public ArrangerNoteInsertionPoint(final ArrangerLane lane, final double time, final double step, final int zone, final NoteTrack track, final int laneIndex, final NoteEditContext context, final boolean relative, final ClipEvent anchor)
    {
        // Time, step, zone and anchor are held by the base, where a negative step, a zone of -1 or
        // a null anchor mean none.
        super(track, time, step, zone, anchor);
        this.lane = lane;
        // The lane index is not checked against the lane.
        this.laneIndex = laneIndex;
        this.context = context;
        this.relative = relative;
    }

    public ArrangerLane getLane()
    {
        return lane;
    }

    public int getLaneIndex()
    {
        return laneIndex;
    }

    public NoteEditContext getContext()
    {
        return context;
    }

    public boolean isRelative()
    {
        return relative;
    }
}
