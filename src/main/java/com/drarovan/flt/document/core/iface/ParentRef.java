package com.drarovan.flt.document.core.iface;

/**
 * A node of the document that owns others: the track or chain a device, clip or track sits in.
 */
public interface ParentRef
{
    /** Sets the position the track stops at, and whether it stops there or only moves its stop. */
    void setStopPosition(int position, boolean stop);

    /** The tracks directly under this node, from top to bottom; none for a node that holds no tracks. */
    com.drarovan.flt.document.core.master.TrackList childTracks();

    /** The host of this node's popup. */
    unnamed.PopupHost popupHost();
}
