package unnamed;

/**
 * The unit of a mouse wheel delta.
 */
public enum WheelUnit {
    /**
     * A delta means pixels or lines depending on this, so it is read together with its unit.
     */
    PIXELS, LINES
}
