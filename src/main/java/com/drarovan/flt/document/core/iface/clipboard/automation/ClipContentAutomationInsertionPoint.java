package com.drarovan.flt.document.core.iface.clipboard.automation;

import unnamed.EditSettings;
import unnamed.InsertionPoint;
import unnamed.LaneId;
import unnamed.Owner;
import unnamed.TimeGrid;

/**
 * Where automation is inserted into the content of a clip: the clip, its length, the lane, the
 * time relative to the clip and the grid the inserted points snap to.
 */
public class ClipContentAutomationInsertionPoint implements InsertionPoint
{
    private final double clipLength;
    private final Owner clip;
    private final LaneId lane;
    private final double time;
    /**
     * All fields are final, so the point never changes after construction, although the objects it
     * refers to may.
     */
    private final TimeGrid quantizer;
    private final EditSettings settings;

    /**
     * Nothing is checked; a time outside 0 to clipLength and a null quantizer are both kept as
     * given.
     */
    public ClipContentAutomationInsertionPoint(final double clipLength, final Owner clip, final LaneId lane, final double time, final TimeGrid quantizer, final EditSettings settings)
    {
        this.clipLength = clipLength;
        this.clip = clip;
        this.lane = lane;
        this.time = time;
        this.quantizer = quantizer;
        this.settings = settings;
    }

    @Override
    public double getTime()
    {
        return time;
    }

    public double getClipLength()
    {
        return clipLength;
    }

    public Owner getClip()
    {
        return clip;
    }

    public LaneId getLane()
    {
        return lane;
    }

    /** The grid inserted points snap to, or null for none. */
    public TimeGrid getQuantizer()
    {
        return quantizer;
    }

    public EditSettings getSettings()
    {
        return settings;
    }
}
