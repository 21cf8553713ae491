package unnamed;

/**
 * The device behind a pointer event.
 */
public enum PointerType {
    /**
     * The kind of device that sent the event, separate from the click type.
     */
    MOUSE, TOUCH, PEN
}
