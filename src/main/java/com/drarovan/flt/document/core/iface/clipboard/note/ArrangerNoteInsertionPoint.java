package com.drarovan.flt.document.core.iface.clipboard.note;

import unnamed.ArrangerLane;
import unnamed.ClipEvent;
import unnamed.InsertionPoint;
import unnamed.NoteEditContext;
import unnamed.NoteTrack;

/**
 * Where notes are inserted on an arranger lane: the lane, the time, the step and zone they snap
 * to, the note track and its lane index, the edit context they join, whether the time is
 * relative, and the event they go in after.
 */
public class ArrangerNoteInsertionPoint implements InsertionPoint
{
    private final ArrangerLane lane;
    private final double time;
    private final double step;
    private final int zone;
    private final NoteTrack track;
    private final int laneIndex;
    private final NoteEditContext context;
    private final boolean relative;
    private final ClipEvent anchor;

    public ArrangerNoteInsertionPoint(final ArrangerLane lane, final double time, final double step, final int zone, final NoteTrack track, final int laneIndex, final NoteEditContext context, final boolean relative, final ClipEvent anchor)
    {
        this.lane = lane;
        this.time = time;
        this.step = step;
        this.zone = zone;
        this.track = track;
        this.laneIndex = laneIndex;
        this.context = context;
        this.relative = relative;
        this.anchor = anchor;
    }

    public ArrangerLane getLane()
    {
        return lane;
    }

    @Override
    public double getTime()
    {
        return time;
    }

    /** The step inserted notes snap to, or a negative value for none. */
    public double getStep()
    {
        return step;
    }

    /** The zone inserted notes go to, or -1 for none. */
    public int getZone()
    {
        return zone;
    }

    /** The note track the notes go to, or null. */
    public NoteTrack getTrack()
    {
        return track;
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

    /** The event the notes are inserted after, or null. */
    public ClipEvent getAnchor()
    {
        return anchor;
    }
}
