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
}
