package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A lane of a document's timeline as a region: the time it spans and its top and bottom edges.
 */
public class Lane extends AbstractNode
{
    public Lane(final double start, final double end, final double top, final double bottom)
    {
        // Checked only with assertions enabled; equal edges, a zero-size lane, pass.
        assert Preconditions.check(start <= end && top <= bottom);
        this.start = start;
        this.end = end;
        this.top = top;
        this.bottom = bottom;
    }

    /** The document that holds the lane, or null while it is not added to one. */
    public Object getOwner()
    {
        // The parent node, typed as Object.
        return getParent();
    }

    public double getStart()
    {
        return start;
    }

    public double getEnd()
    {
        return end;
    }

    public double getTop()
    {
        return top;
    }

    public double getBottom()
    {
        return bottom;
    }

    /** True when the lane overlaps the rectangle. */
    public boolean intersects(final double from, final double to, final double upper, final double lower)
    {
        // Strict comparisons: edges that only touch don't count, e.g. a lane from 0 to 10 misses a
        // rectangle from 10 to 20.
        return start < to && from < end && top < lower && upper < bottom;
    }

    private final double start;
    private final double end;
    private final double top;
    private final double bottom;
}
