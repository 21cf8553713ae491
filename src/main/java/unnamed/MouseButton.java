package unnamed;

/**
 * A mouse button, by the index the platform gives it.
 */
public enum MouseButton {
    SELECTION, CONTEXT, MIDDLE, BACK, FORWARD;

    /**
     * Returns the button of the native index, or {@code null} for an index without a button.
     */
    public static MouseButton fromButtonIndex(final int index) {
        // Indexes map by declaration order, 0 SELECTION to 4 FORWARD; reordering the constants
        // changes the mapping.
        if (index < 0 || index >= values().length) {
            return null;
        }
        return values()[index];
    }
}
