package unnamed;

import com.drarovan.windowing_system.TopLevelWindowHandle;

/**
 * Asks the display of a window to repaint, for windows that have no frame callbacks of their own.
 */
public class RefreshTask implements Runnable {
    private final TopLevelWindowHandle window;

    public RefreshTask(final TopLevelWindowHandle window) {
        this.window = window;
    }

    @Override
    public void run() {
        // Asks for a repaint rather than painting here; the display does the painting.
        window.getDisplay().requestRepaint();
    }
}
