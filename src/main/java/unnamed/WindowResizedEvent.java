package unnamed;

import com.drarovan.windowing_system.WindowHandle;

/**
 * Sent when the content of a window got a new size.
 */
public class WindowResizedEvent extends WindowEvent {
    /**
     * Size of the content area, stored as given with no range check.
     */
    private final int width;
    private final int height;

    public WindowResizedEvent(final WindowHandle window, final int width, final int height) {
        super(window);
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
