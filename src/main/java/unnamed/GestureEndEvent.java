package unnamed;

import com.drarovan.windowing_system.WindowHandle;

/**
 * Sent when a trackpad gesture ends.
 */
public class GestureEndEvent extends WindowInputEvent {
    private final int keyState;
    private final int phase;

    /**
     * Key state and phase are kept as the raw integers given; the other values pass unchanged to
     * WindowInputEvent.
     */
    public GestureEndEvent(final WindowHandle window, final long timestamp, final ClickType clickType, final boolean buttonDown, final Modifiers modifiers,
              final double x, final double y, final double viewX, final double viewY, final double screenX, final double screenY, final int keyState, final int phase) {
        super(window, timestamp, clickType, buttonDown, modifiers, x, y, viewX, viewY, screenX, screenY);
        this.keyState = keyState;
        this.phase = phase;
    }

    public int getKeyState() {
        return keyState;
    }

    public int getPhase() {
        return phase;
    }
}
