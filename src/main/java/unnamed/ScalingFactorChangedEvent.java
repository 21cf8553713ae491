package unnamed;

import com.drarovan.windowing_system.WindowHandle;

/**
 * Sent when a window moved to a screen with another scaling factor; the screen's index and the window's new bounds.
 */
public class ScalingFactorChangedEvent extends WindowEvent {
    private final int screenIndex;
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    /**
     * x, y, width and height are the window's new bounds, and screenIndex is the screen it moved
     * to, all as given here.
     */
    public ScalingFactorChangedEvent(final WindowHandle window, final int screenIndex, final int x, final int y, final int width,
                                     final int height) {
        super(window);
        this.screenIndex = screenIndex;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int getScreenIndex() {
        return screenIndex;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
