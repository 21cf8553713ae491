package unnamed;

import com.drarovan.windowing_system.WindowHandle;

/**
 * Sent when the mouse left a window.
 */
public class MouseExitEvent extends WindowInputEvent {
    public MouseExitEvent(final WindowHandle window, final long timestamp, final ClickType clickType, final boolean buttonDown, final Modifiers modifiers,
              final double x, final double y, final double viewX, final double viewY, final double screenX, final double screenY) {
        // Adds nothing to WindowInputEvent; the type alone tells the mouse left.
        super(window, timestamp, clickType, buttonDown, modifiers, x, y, viewX, viewY, screenX, screenY);
    }
}
