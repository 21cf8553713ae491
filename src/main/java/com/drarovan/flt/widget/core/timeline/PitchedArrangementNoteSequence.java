package com.drarovan.flt.widget.core.timeline;

import unnamed.AbstractItem;

/**
 * The pitched note sequence of the arrangement, a widget of the kind {@link PitchedNoteSequenceWidget}.
 */
public class PitchedArrangementNoteSequence extends AbstractItem
{
    public PitchedArrangementNoteSequence()
    {
    }

    /**
     * Every instance gives the one PitchedNoteSequenceWidget descriptor as its parameter source.
     */
    @Override
    public PitchedNoteSequenceWidget getParameterSource()
    {
        return PitchedNoteSequenceWidget.INSTANCE;
    }
}
