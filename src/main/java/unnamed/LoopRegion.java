package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * The loop region of a timeline: the range that playback loops over.
 */
public class LoopRegion extends AbstractNode
{
    private double start;
    private double end;

    public LoopRegion(final double start, final double end)
    {
        // Goes through setRange so the constructor also requires end >= start.
        setRange(start, end);
    }

    public double getStart()
    {
        return start;
    }

    public double getEnd()
    {
        return end;
    }

    public void setRange(final double start, final double end)
    {
        // Equal start and end are allowed and give an empty region.
        assert Checks.checkArgument(end >= start);
        this.start = start;
        this.end = end;
    }
}
