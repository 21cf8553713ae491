package unnamed;

/**
 * What a view does with content that does not fit.
 */
public enum OverflowMode
{
    /**
     * The only constant, so a view's overflow mode is OFF or null.
     */
    OFF
}
