package unnamed;

import com.drarovan.windowing_system.WindowHandle;

/**
 * Sent when a window became the active window.
 */
public class WindowActivatedEvent extends WindowEvent {
    /**
     * Timestamped at construction.
     */
    public WindowActivatedEvent(final WindowHandle window) {
        super(window);
    }
}
