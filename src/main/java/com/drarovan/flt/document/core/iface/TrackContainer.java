package com.drarovan.flt.document.core.iface;

/**
 * The document a track group belongs to, as the group knows it.
 */
public interface TrackContainer
{
    /** Number of tracks and track groups the container lists. */
    int size();

    /** The container's master track. */
    TrackNode getMasterTrack();

    /** The tracks and track groups in order; with true, also those inside groups. */
    java.util.List getTrackList(boolean includeNested);

    /** The track or track group at the index, in the order the container lists them. */
    TrackNode getTrackAt(int index);

    /** The clip launcher session of the document the tracks belong to. */
    unnamed.ClipLauncherSession getSong();

    /** The reference the container's views show it by. */
    Object getRootRef();
}
