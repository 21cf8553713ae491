package unnamed;

import com.drarovan.windowing_system.WindowHandle;

/**
 * Sent on a pinch gesture; the magnification is the change of scale it asks for.
 */
public class MagnifyEvent extends WindowInputEvent {
    private final double magnification;
    private final int keyState;
    private final int phase;

    public MagnifyEvent(final WindowHandle window, final long timestamp, final ClickType clickType, final boolean buttonDown, final Modifiers modifiers,
              final double x, final double y, final double viewX, final double viewY, final double screenX, final double screenY, final double magnification, final int keyState, final int phase) {
        // The position is given three times: in window, view and screen coordinates.
        super(window, timestamp, clickType, buttonDown, modifiers, x, y, viewX, viewY, screenX, screenY);
        // Magnification is the change of scale asked for; keyState and phase are kept as given,
        // unchecked.
        this.magnification = magnification;
        this.keyState = keyState;
        this.phase = phase;
    }

    public double getMagnification() {
        return magnification;
    }

    public int getKeyState() {
        return keyState;
    }

    public int getPhase() {
        return phase;
    }
}
