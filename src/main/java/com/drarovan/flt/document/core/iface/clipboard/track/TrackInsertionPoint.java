package com.drarovan.flt.document.core.iface.clipboard.track;

import com.drarovan.flt.document.core.iface.TrackContainer;

import unnamed.TrackType;

/**
 * Where pasted or dropped tracks go: the container, the kind of track and the index to insert at.
 */
public class TrackInsertionPoint
{
    /**
     * All fields are final, so the point is fixed once built.
     */
    private final TrackContainer container;
    private final TrackType trackType;
    private final int count;
    /**
     * Both option flags are only stored and returned; nothing in this class reads them.
     */
    private final boolean option;
    private final boolean option2;
    private final int index;

    /**
     * Nothing is checked; count and index may lie outside the container's size.
     */
    public TrackInsertionPoint(final TrackContainer container, final TrackType trackType, final int count,
                               final boolean option, final boolean option2, final int index)
    {
        this.container = container;
        this.trackType = trackType;
        this.count = count;
        this.option = option;
        this.option2 = option2;
        this.index = index;
    }

    public TrackContainer getContainer()
    {
        return container;
    }

    public TrackType getTrackType()
    {
        return trackType;
    }

    public int getCount()
    {
        return count;
    }

    public boolean getOption()
    {
        return option;
    }

    public boolean getOption2()
    {
        return option2;
    }

    /** The index the tracks go in at. */
    public int getIndex()
    {
        return index;
    }
}
