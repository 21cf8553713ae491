package unnamed;

import com.drarovan.flt.document.core.master.ParamRef;

/**
 * A copy of the points of an automation lane from a source range to a target range, with the
 * values the lane has at the source's edges.
 */
public class AutomationRangeCopy implements AutomationPoint
{
    private final AutomationLane lane;
    private final double sourceStart;
    private final double sourceEnd;
    private final double startValue;
    private final double endValue;
    private final double targetStart;
    /**
     * Not final, because setEndPosition rewrites it.
     */
    private double targetEnd;
    private final boolean replace;

    public AutomationRangeCopy(final AutomationLane lane, final double sourceStart, final double sourceEnd, final double startValue, final double endValue,
                               final double targetStart, final double targetEnd, final boolean replace)
    {
        // Neither range may end before it starts; Checks.check runs only when assertions are on.
        assert Checks.check(lane != null && sourceEnd >= sourceStart && targetEnd >= targetStart);
        this.lane = lane;
        this.sourceStart = sourceStart;
        this.sourceEnd = sourceEnd;
        this.startValue = startValue;
        this.endValue = endValue;
        this.targetStart = targetStart;
        this.targetEnd = targetEnd;
        this.replace = replace;
    }

    /** The parameter the lane automates. */
    @Override
    public ParamRef getTarget()
    {
        return lane.getTarget();
    }

    /** Makes the target range as long as the source range. */
    @Override
    public void setEndPosition()
    {
        // Only the end moves, so the target range keeps its start and takes the source's length: a
        // source of 2 to 5 with a target start of 10 gives an end of 13.
        targetEnd = targetStart + (sourceEnd - sourceStart);
    }

    public AutomationLane getLane()
    {
        return lane;
    }

    public double getSourceStart()
    {
        return sourceStart;
    }

    public double getSourceEnd()
    {
        return sourceEnd;
    }

    public double getStartValue()
    {
        return startValue;
    }

    public double getEndValue()
    {
        return endValue;
    }

    public double getTargetStart()
    {
        return targetStart;
    }

    public double getTargetEnd()
    {
        return targetEnd;
    }

    /** True when the copy replaces the points already in the target range. */
    public boolean isReplacing()
    {
        return replace;
    }
}
