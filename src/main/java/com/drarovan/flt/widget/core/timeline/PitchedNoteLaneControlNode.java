package com.drarovan.flt.widget.core.timeline;

import unnamed.BaseCopy;

/**
 * The controls of a pitched note lane, a widget of the kind {@link PitchedNoteLaneControlWidget}.
 */
public class PitchedNoteLaneControlNode extends BaseCopy
{
    public PitchedNoteLaneControlNode()
    {
    }

    /**
     * Every instance gives the one PitchedNoteLaneControlWidget descriptor as its parameter
     * source.
     */
    @Override
    public PitchedNoteLaneControlWidget getParameterSource()
    {
        return PitchedNoteLaneControlWidget.INSTANCE;
    }
}
