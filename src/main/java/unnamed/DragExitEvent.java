package unnamed;

import com.drarovan.windowing_system.WindowHandle;

/**
 * Sent when a drag left a window without a drop.
 */
public class DragExitEvent extends WindowInputEvent {
    public DragExitEvent(final WindowHandle window, final long timestamp, final ClickType clickType, final boolean buttonDown,
              final Modifiers modifiers, final double x, final double y, final double viewX, final double viewY,
              final double screenX, final double screenY, final ClipboardData data) {
        // Same arguments as a drag entering, passed on in the same order to WindowInputEvent.
        super(window, timestamp, clickType, buttonDown, modifiers, x, y, viewX, viewY, screenX, screenY, data);
    }
}
