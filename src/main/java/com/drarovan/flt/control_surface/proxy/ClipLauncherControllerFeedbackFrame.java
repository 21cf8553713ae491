package com.drarovan.flt.control_surface.proxy;

import com.drarovan.flt.document.core.iface.TrackNode;
import unnamed.Color;
import unnamed.FeedbackFrame;

import java.util.ArrayList;
import java.util.List;

/**
 * The clip launcher frame one controller reports: its scene range, its tracks in order and its colour.
 */
public class ClipLauncherControllerFeedbackFrame implements FeedbackFrame
{
    /**
     * The start and end are kept as given; nothing checks their order.
     */
    private final int startIndex;
    private final int endIndex;
    private final List<TrackNode> tracks;
    private final boolean openEnded;
    private final Color color;

    public ClipLauncherControllerFeedbackFrame(final int startIndex, final int endIndex, final List<TrackNode> tracks,
                                               final boolean openEnded, final Color color)
    {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        // The frame copies the list, so the caller's later changes do not reach it; a null list
        // throws here.
        this.tracks = new ArrayList<>(tracks);
        this.openEnded = openEnded;
        this.color = color;
    }

    @Override
    public int getStartIndex()
    {
        return startIndex;
    }

    @Override
    public int getEndIndex()
    {
        return endIndex;
    }

    @Override
    public int getTrackOrTrackGroupCount()
    {
        return tracks.size();
    }

    /** Null for an index outside the frame's tracks. */
    @Override
    public TrackNode getTrackOrTrackGroupAt(final int index)
    {
        // A negative index also gives null.
        return index >= 0 && index < tracks.size() ? tracks.get(index) : null;
    }

    @Override
    public boolean isOpenEnded()
    {
        return openEnded;
    }

    @Override
    public Color getClipLauncherFeedbackFrameColor()
    {
        return color;
    }
}
