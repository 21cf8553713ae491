package com.drarovan.flt.document.core.iface;

/**
 * The document a track group belongs to, as the group knows it.
 */
public interface TrackContainer
{
}
