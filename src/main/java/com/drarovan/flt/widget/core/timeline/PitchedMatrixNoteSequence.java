package com.drarovan.flt.widget.core.timeline;

import unnamed.AbstractItem;

/**
 * The note sequence of a pitched matrix, a widget of the kind {@link PitchedMatrixNoteSequenceWidget}.
 */
public class PitchedMatrixNoteSequence extends AbstractItem
{
    public PitchedMatrixNoteSequence()
    {
    }

    /**
     * Every instance gives the one PitchedMatrixNoteSequenceWidget descriptor as its parameter
     * source.
     */
    @Override
    public PitchedMatrixNoteSequenceWidget getParameterSource()
    {
        return PitchedMatrixNoteSequenceWidget.INSTANCE;
    }
}
