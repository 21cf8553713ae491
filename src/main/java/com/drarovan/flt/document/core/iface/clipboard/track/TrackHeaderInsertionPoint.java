package com.drarovan.flt.document.core.iface.clipboard.track;

/**
 * A place among the track headers at which clipboard data goes in.
 */
public interface TrackHeaderInsertionPoint
{
    /** The track headers that the point lies in. */
    TrackHeaderTarget getTarget();

    /** The index among the target's track headers that the data goes in at. */
    int getIndex();
}
