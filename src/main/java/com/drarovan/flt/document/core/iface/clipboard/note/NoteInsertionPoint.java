package com.drarovan.flt.document.core.iface.clipboard.note;

import unnamed.ClipEvent;
import unnamed.InsertionPoint;
import unnamed.NoteTrack;

/**
 * Base of the places notes are inserted at: the note track, the time, the step and zone they snap
 * to, and the event they go in after.
 */
public abstract class NoteInsertionPoint implements InsertionPoint
{
    /**
     * All fields are final, so the point is fixed after construction.
     */
    private final NoteTrack track;
    private final double time;
    private final double step;
    private final int zone;
    private final ClipEvent anchor;

    /**
     * Protected, so only subclasses build one. Nothing is checked, and -1 or negative sentinels
     * are stored as given.
     */
    protected NoteInsertionPoint(final NoteTrack track, final double time, final double step, final int zone, final ClipEvent anchor)
    {
        this.track = track;
        this.time = time;
        this.step = step;
        this.zone = zone;
        this.anchor = anchor;
    }

    /** The note track the notes go to, or null. */
    public NoteTrack getTrack()
    {
        return track;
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

    /** The event the notes are inserted after, or null. */
    public ClipEvent getAnchor()
    {
        return anchor;
    }
}
