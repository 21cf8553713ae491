package com.drarovan.flt.document.core.iface.clipboard.track;

/**
 * The list of track headers that clipboard data is inserted into.
 */
public interface TrackHeaderTarget
{
    /**
     * Inserts the data at the point, in the given insertion mode.
     */
    void insert(TrackHeaderClipboardData data, TrackHeaderInsertionPoint point, int mode);
}
