package unnamed;

/**
 * An item laid out on a timeline lane: its size, whether it is clipped to a region and whether it
 * is hidden.
 */
public interface LayoutItem
{
    double getWidth ();

    double getHeight ();

    /**
     * Test this before reading getClipBounds.
     */
    boolean isClipped ();

    /**
     * The visible region; meaningful while the item is clipped.
     */
    ClipRegion getClipBounds ();

    boolean isHidden ();
}
