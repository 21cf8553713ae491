package unnamed;

/**
 * The visible part of a layout item when it is clipped: its width and height.
 */
public class ClipRegion
{
    private final double clipWidth;
    private final double height;

    public ClipRegion (final double clipWidth, final double height)
    {
        // Negative sizes fail only when assertions are enabled; zero width or height is allowed.
        assert Preconditions.check (clipWidth >= 0.0 && height >= 0.0);
        this.clipWidth = clipWidth;
        this.height = height;
    }

    public double getClipWidth ()
    {
        return this.clipWidth;
    }

    public double getHeight ()
    {
        return this.height;
    }
}
