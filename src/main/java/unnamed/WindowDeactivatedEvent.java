package unnamed;

import com.drarovan.windowing_system.WindowHandle;

/**
 * Sent when a window stopped being the active window.
 */
public class WindowDeactivatedEvent extends WindowEvent {
    /**
     * Timestamped at construction.
     */
    public WindowDeactivatedEvent(final WindowHandle window) {
        super(window);
    }
}
