package com.drarovan.mac_windowing_system;

import com.drarovan.graphics.SurfaceInfo;

/**
 * The live size of a window, as the size of the surface it is painted onto.
 */
final class WindowSurfaceSize implements SurfaceInfo {
    private final CocoaWindowHandle window;

    WindowSurfaceSize(final CocoaWindowHandle window) {
        this.window = window;
    }

    @Override
    public int width() {
        // The window is asked on every call rather than once, so the size follows the window
        // through resizes.
        return window.getWidth();
    }

    @Override
    public int height() {
        return window.getHeight();
    }
}
