// Part of the headless stand-in for the screen (see DummyWindowingSystem): nothing is drawn.
package com.drarovan.dummy_windowing_system;

import com.drarovan.windowing_system.PopupWindowHandle;

/**
 * A popup window of the headless display; its size stays within the maximum size, if one is set.
 */
public class DummyPopupWindowHandle extends DummyWindowHandle implements PopupWindowHandle {
    /**
     * No limit until setMaxSize is called.
     */
    private int maxWidth = Integer.MAX_VALUE;
    private int maxHeight = Integer.MAX_VALUE;

    DummyPopupWindowHandle(final DummyDisplay display, final int x, final int y, final int width, final int height) {
        super(display, x, y, width, height);
    }

    @Override
    public void setSize(final int width, final int height) {
        // Clamped down to the maximum here; the base class then turns negative sizes into 0.
        super.setSize(Math.min(width, maxWidth), Math.min(height, maxHeight));
    }

    @Override
    public void setMaxSize(final int width, final int height) {
        maxWidth = width;
        maxHeight = height;
        // The current size is applied again, so a smaller maximum shrinks the window at once; for
        // example, 300x200 with a maximum of 250x250 becomes 250x200.
        setSize(getWidth(), getHeight());
    }

    @Override
    public String toString() {
        return "DummyPopupWindow[" + getWidth() + "x" + getHeight() + " at " + getX() + "," + getY() + (isVisible() ? ", visible" : "") + "]";
    }
}
