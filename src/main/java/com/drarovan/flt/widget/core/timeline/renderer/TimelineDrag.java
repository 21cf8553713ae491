package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.flt.widget.core.timeline.TimelineTool;

import unnamed.PositionUtils;
import unnamed.RawModel;
import unnamed.RawPosition;
import unnamed.SequenceEvent;
import unnamed.TimelineEvent;

/**
 * A drag of events on the timeline by one pointer, from an anchor time and height with a tool; the
 * drags differ in the offset they give each dragged event.
 */
public abstract class TimelineDrag
{
    /**
     * All values are fixed at construction; a drag never changes them.
     */
    protected TimelineDrag(final DoublePoint delta, final double anchorTime, final TimelineTool anchorTool, final long pointerId,
        final boolean allowPoint, final double anchorY)
    {
        this.delta = delta;
        // The anchor time is kept as the reference time that raw positions are counted from;
        // subclasses read it directly.
        this.referenceTime = anchorTime;
        this.anchorTool = anchorTool;
        this.pointerId = pointerId;
        this.allowPoint = allowPoint;
        this.anchorY = anchorY;
    }

    /**
     * The raw position of the event in the model's time base, counted from the anchor time.
     */
    protected RawPosition getRawPosition(final SequenceEvent event, final RawModel model)
    {
        // Depends on the model's time base, so one event gives different raw positions in models
        // with different bases.
        return PositionUtils.toRaw(event.getTime(), referenceTime, model.getTimeBase());
    }

    /**
     * The offset the drag gives the event of the model.
     */
    public abstract double computeOffset(TimelineEvent event, RawModel model);

    public DoublePoint getDelta()
    {
        return delta;
    }

    public double getReferenceTime()
    {
        return referenceTime;
    }

    public TimelineTool getAnchorTool()
    {
        return anchorTool;
    }

    public long getPointerId()
    {
        return pointerId;
    }

    /** Whether a drag that does not move counts as a click on a point. */
    public boolean isPointAllowed()
    {
        return allowPoint;
    }

    public double getAnchorY()
    {
        return anchorY;
    }

    private final DoublePoint delta;

    protected final double referenceTime;

    private final TimelineTool anchorTool;

    private final long pointerId;

    private final boolean allowPoint;

    private final double anchorY;
}
