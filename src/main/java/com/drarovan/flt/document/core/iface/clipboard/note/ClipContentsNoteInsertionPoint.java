package com.drarovan.flt.document.core.iface.clipboard.note;

import unnamed.ClipEvent;
import unnamed.KeyRange;
import unnamed.NoteTrack;
import unnamed.SelectionDetails;

/**
 * Where notes are inserted into the contents of a clip: the track, the time, the step and zone
 * they snap to, the keys they may take, and the selection details they join.
 */
public class ClipContentsNoteInsertionPoint extends NoteInsertionPoint
{
    private final KeyRange keyRange;
    private final SelectionDetails details;

    public ClipContentsNoteInsertionPoint(final NoteTrack track, final double time, final double step, final int zone, final KeyRange keyRange, final SelectionDetails details, final ClipEvent anchor)
    {
        // The base keeps track, time, step, zone and anchor; this class adds only keys and
        // details.
        super(track, time, step, zone, anchor);
        this.keyRange = keyRange;
        this.details = details;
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
}
