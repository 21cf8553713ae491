package unnamed;

/**
 * Horizontal alignment.
 */
public enum HorizontalAlignment {

    /**
     * Declared left to right, so the ordinal order matches the position on the line.
     */
    LEFT,
    CENTER,
    RIGHT
}
