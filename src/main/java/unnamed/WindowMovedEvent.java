package unnamed;

import com.drarovan.windowing_system.WindowHandle;

/**
 * Sent when a window moved; the new position of its top-left corner.
 */
public class WindowMovedEvent extends WindowEvent {
    /**
     * Given as ints, the new position of the top-left corner.
     */
    private final int x;
    private final int y;

    public WindowMovedEvent(final WindowHandle window, final int x, final int y) {
        super(window);
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
