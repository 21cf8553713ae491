package unnamed;

import com.drarovan.windowing_system.WindowHandle;

/**
 * Sent when the native window of a handle has been hidden.
 */
public class WindowHiddenTask extends WindowEvent {
    /**
     * Timestamped at construction.
     */
    public WindowHiddenTask(final WindowHandle window) {
        super(window);
    }
}
