package unnamed;

/**
 * The two extents of a session modulation, its value and its length, through which time
 * coordinates are converted.
 */
public final class Dimensions
{
    /**
     * Neither extent is checked, so a zero or negative length is stored as it is.
     */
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
