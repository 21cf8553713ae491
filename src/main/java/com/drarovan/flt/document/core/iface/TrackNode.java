package com.drarovan.flt.document.core.iface;

/**
 * A track or a track group of the document, as listed by its container.
 */
public interface TrackNode
{
    /** The container that lists this track. */
    TrackContainer getContainer();

    /** The kind of track. */
    unnamed.TrackType getType();

    /** How the track is laid out in its lane. */
    unnamed.TrackLayout getLayout();
}
