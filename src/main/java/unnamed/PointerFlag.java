package unnamed;

/**
 * A state flag of a pen or touch pointer.
 */
public enum PointerFlag {
    /**
     * Each constant names one state that a pen or touch pointer may report.
     */
    IN_RANGE, ERASER, BARREL_BUTTON, INVERTED
}
