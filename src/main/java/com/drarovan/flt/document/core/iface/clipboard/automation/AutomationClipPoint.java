package com.drarovan.flt.document.core.iface.clipboard.automation;

import com.drarovan.flt.document.core.master.ParamRef;
import unnamed.AutomationLane;
import unnamed.AutomationPoint;

/**
 * Where automation taken from one lane of a clip goes: the lane, the time relative to the clip,
 * the length and the value there.
 */
public class AutomationClipPoint implements AutomationPoint
{
    private final AutomationLane lane;
    private final double time;
    /**
     * Not final, because setEndPosition may lengthen it.
     */
    private double length;
    private final double value;

    public AutomationClipPoint(final AutomationLane lane, final double time, final double length, final double value)
    {
        this.lane = lane;
        this.time = time;
        this.length = length;
        this.value = value;
    }

    /** The parameter the lane automates. */
    @Override
    public ParamRef getTarget()
    {
        return lane.getTarget();
    }

    /** Stretches the length to the last point of the lane after the time. */
    @Override
    public void setEndPosition()
    {
        // With no target the length stays as given. It only grows: time 2, bound 10 and length 5
        // give 8, but length 9 stays 9.
        if (lane.target() != null)
            length = Math.max(length, lane.target().getUpperBound() - time);
    }

    public AutomationLane getLane()
    {
        return lane;
    }

    public double getTime()
    {
        return time;
    }

    public double getLength()
    {
        return length;
    }

    public double getValue()
    {
        return value;
    }
}
