package unnamed;

/**
 * The extent of a modulated time range: where it ends and how long its loop is.
 */
public final class Dimensions
{
    public Dimensions (final double value, final double length)
    {
        this.value = value;
        this.length = length;
    }

    public double getValue ()
    {
        return value;
    }

    public double getLength ()
    {
        return length;
    }

    private final double value;
    private final double length;
}
