package unnamed;

import com.drarovan.windowing_system.WindowHandle;
import com.drarovan.windowing_system.WindowState;

/**
 * Sent when a window was minimized, maximized, made full screen or restored.
 */
public class WindowStateChangedEvent extends WindowEvent {
    /**
     * The state after the change, stored as given; null is not rejected here.
     */
    private final WindowState state;

    public WindowStateChangedEvent(final WindowHandle window, final WindowState state) {
        super(window);
        this.state = state;
    }

    public WindowState getState() {
        return state;
    }
}
