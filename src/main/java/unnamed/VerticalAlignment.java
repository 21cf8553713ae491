package unnamed;

/**
 * Vertical alignment.
 */
public enum VerticalAlignment {

    /**
     * Declared top to bottom, so the ordinals run 0, 1, 2 in that order.
     */
    TOP,
    CENTER,
    BOTTOM
}
