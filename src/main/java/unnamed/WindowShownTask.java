package unnamed;

import com.drarovan.windowing_system.WindowHandle;

/**
 * Sent when the native window of a handle has been shown.
 */
public class WindowShownTask extends WindowEvent {
    /**
     * Carries only the window handle; there is no payload beyond it.
     */
    public WindowShownTask(final WindowHandle window) {
        super(window);
    }
}
