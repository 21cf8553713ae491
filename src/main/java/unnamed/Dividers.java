package unnamed;

/**
 * A layout that draws a divider line between the items it places.
 */
public class Dividers
{
    public static Dividers create()
    {
        // Default: dividers one unit wide.
        return new Dividers(1);
    }

    public Dividers(final int width)
    {
        // Width must exceed zero; this is checked only with assertions enabled.
        assert Preconditions.check(width > 0);
        this.width = width;
    }

    /** The width of each divider line. */
    public int getWidth()
    {
        return width;
    }

    private final int width;
}
