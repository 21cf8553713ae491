package com.drarovan.flt.document.core.iface.clipboard.note;

import unnamed.ClipEvent;
import unnamed.InsertionPoint;
import unnamed.KeyRange;
import unnamed.NoteTrack;
import unnamed.SelectionDetails;

/**
 * Where notes are inserted into the contents of a clip: the track, the time, the step and zone
 * they snap to, the keys they may take, and the selection details they join.
 */
public class ClipContentsNoteInsertionPoint implements InsertionPoint
{
    private final NoteTrack track;
    private final double time;
    private final double step;
    private final int zone;
    private final KeyRange keyRange;
    private final SelectionDetails details;
    private final ClipEvent anchor;

    public ClipContentsNoteInsertionPoint(final NoteTrack track, final double time, final double step, final int zone, final KeyRange keyRange, final SelectionDetails details, final ClipEvent anchor)
    {
        this.track = track;
        this.time = time;
        this.step = step;
        this.zone = zone;
        this.keyRange = keyRange;
        this.details = details;
        this.anchor = anchor;
    }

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

    /** The keys inserted notes may take, or null for all. */
    public KeyRange getKeyRange()
    {
        return keyRange;
    }

    public SelectionDetails getDetails()
    {
        return details;
    }

    /** The event the notes are inserted after, or null. */
    public ClipEvent getAnchor()
    {
        return anchor;
    }
}
