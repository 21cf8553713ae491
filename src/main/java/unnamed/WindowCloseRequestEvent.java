package unnamed;

import com.drarovan.windowing_system.WindowHandle;

/**
 * Sent when the user asks to close a window.
 */
public class WindowCloseRequestEvent extends WindowEvent {
    /**
     * Timestamped at construction.
     */
    public WindowCloseRequestEvent(final WindowHandle window) {
        super(window);
    }
}
