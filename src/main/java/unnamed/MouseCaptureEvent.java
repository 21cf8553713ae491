package unnamed;

import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.WindowHandle;

/**
 * A capture of the mouse by one window; when posted, it takes the capture on the event dispatch thread.
 */
public class MouseCaptureEvent extends DisplayEvent {
    private final Display display;
    private final WindowHandle window;

    public MouseCaptureEvent(final Display display, final WindowHandle window) {
        this.display = display;
        this.window = window;
    }

    public Display getDisplay() {
        return display;
    }

    public WindowHandle getWindow() {
        return window;
    }

    @Override
    public void dispatch() {
        // Hands this whole event to the display, which gets the window from it; display must be
        // non-null here.
        display.setMouseCapture(this);
    }
}
