package unnamed;

/**
 * Where an object is placed relative to its owner.
 */
public enum Placement
{
    /**
     * This is the only placement, so owned objects always sit at the bottom.
     */
    BOTTOM
}
