package unnamed;

/**
 * Where a scrollable view is scrolled to, in pixels from its top left.
 */
public class ScrollPosition implements ScrollState
{
    public double getX()
    {
        return x;
    }

    public double getY()
    {
        return y;
    }

    public void scrollTo(final double x, final double y)
    {
        // Both coordinates are set together, as given, with no bounds applied.
        this.x = x;
        this.y = y;
    }

    private double x;
    private double y;
}
