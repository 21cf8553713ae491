package unnamed;

/**
 * What lies at a point of a document's timeline: the lane there, if any, and the point.
 */
public class PointHit
{
    public PointHit(final Lane lane, final int x, final int y)
    {
        // The lane may be null. The coordinates are kept exactly as given.
        this.lane = lane;
        this.x = x;
        this.y = y;
    }

    /** The lane at the point, or null when the point is on no lane. */
    public Lane getLane()
    {
        return lane;
    }

    public int getX()
    {
        return x;
    }

    public int getY()
    {
        return y;
    }

    private final Lane lane;
    private final int x;
    private final int y;
}
