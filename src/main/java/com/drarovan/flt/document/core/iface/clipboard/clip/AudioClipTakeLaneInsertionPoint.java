package com.drarovan.flt.document.core.iface.clipboard.clip;

import unnamed.AudioClip;
import unnamed.ClipHandles;
import unnamed.EditSettings;
import unnamed.InsertionPoint;
import unnamed.TakeLaneSet;

/**
 * Where audio clips are inserted into the take lanes of a clip: the take lanes, their clip, how
 * the insertion is made, the time range and the settings and handles of the insertion.
 */
public class AudioClipTakeLaneInsertionPoint implements InsertionPoint
{
    private final TakeLaneSet takeLanes;
    private final AudioClip clip;
    private final boolean spread;
    private final boolean modifying;
    private final double start;
    private final double end;
    private final ClipHandles handles;
    /**
     * All fields are final; the point is fixed once built.
     */
    private final EditSettings settings;

    /**
     * Start and end are stored unchecked. The spread and modifying flags are only kept and
     * returned, and nothing in this class reads them.
     */
    public AudioClipTakeLaneInsertionPoint(final TakeLaneSet takeLanes, final AudioClip clip, final boolean spread, final boolean modifying, final double start, final double end, final ClipHandles handles, final EditSettings settings)
    {
        this.takeLanes = takeLanes;
        this.clip = clip;
        this.spread = spread;
        this.modifying = modifying;
        this.start = start;
        this.end = end;
        this.handles = handles;
        this.settings = settings;
    }

    public TakeLaneSet getTakeLanes()
    {
        return takeLanes;
    }

    public AudioClip getClip()
    {
        return clip;
    }

    public boolean isSpread()
    {
        return spread;
    }

    public boolean isModifying()
    {
        return modifying;
    }

    @Override
    public double getTime()
    {
        // The time is the start of the range; callers that need the end must use getEnd.
        return start;
    }

    public double getEnd()
    {
        return end;
    }

    /** The handles of the inserted clips, or null for none. */
    public ClipHandles getHandles()
    {
        return handles;
    }

    public EditSettings getSettings()
    {
        return settings;
    }
}
