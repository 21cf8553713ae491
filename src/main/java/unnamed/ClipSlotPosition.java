package unnamed;

import com.drarovan.base.geom.Orientation;

/**
 * Where a scene's slot sits in a clip launcher lane: its index, its start and its size, in
 * layout units along the lane.
 */
public final class ClipSlotPosition
{
    private final int index;
    private final long start;
    private final long size;

    public ClipSlotPosition(final int index, final long start, final long size)
    {
        this.index = index;
        this.start = start;
        this.size = size;
    }

    public int getIndex()
    {
        return index;
    }

    /**
     * Start and size are in layout units: a slot at 100 of size 40 ends at 140.
     */
    public long getStart()
    {
        return start;
    }

    public long getSize()
    {
        return size;
    }

    /** The slot's extent along the lane; slots are square, so it is the same either way. */
    public long sizeIn(final Orientation orientation)
    {
        // The orientation is ignored; both directions give the same size.
        return size;
    }
}
