package unnamed;

/**
 * Whether the input event that a drag would start from still holds a button down.
 */
public enum DragState {
    IDLE, ACTIVE;

    public boolean isActive() {
        // Only ACTIVE means a button is still held down.
        return this == ACTIVE;
    }
}
