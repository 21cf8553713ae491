package com.drarovan.flt.document.core.master;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.drarovan.flt.document.core.iface.clipboard.track.TrackHeaderClipboardData;

/**
 * Track headers as they lie on the clipboard: the tracks, from top to bottom.
 */
public class TrackHeaders implements TrackHeaderClipboardData
{
    private final List<ArrangerTrack> tracks;

    public TrackHeaders(final List<? extends ArrangerTrack> tracks)
    {
        // Copied so that later changes to the caller's list do not alter what lies on the
        // clipboard.
        this.tracks = new ArrayList<>(tracks);
    }

    @Override
    public List<ArrangerTrack> getTracks()
    {
        // A read-only view, so callers cannot reorder or drop the stored tracks.
        return Collections.unmodifiableList(tracks);
    }
}
