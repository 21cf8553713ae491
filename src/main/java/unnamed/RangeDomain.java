package unnamed;

/**
 * The domain a parameter range maps onto: where it starts and how much one unit of the range
 * spans in it.
 */
public class RangeDomain
{
    private final double start;
    private final double scaleFactor;

    public RangeDomain(final double start, final double scaleFactor)
    {
        // A zero scale would make every unit span nothing. The check runs only with assertions on.
        assert Checks.check(scaleFactor != 0.0);
        this.start = start;
        this.scaleFactor = scaleFactor;
    }

    public double getStart()
    {
        return start;
    }

    public double getScaleFactor()
    {
        return scaleFactor;
    }
}
