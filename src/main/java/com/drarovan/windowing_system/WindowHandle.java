package com.drarovan.windowing_system;

import com.drarovan.base.geom.Point;
import com.drarovan.base.geom.Rect;

/**
 * Provides methods and operations for interacting with a window.
 */
public interface WindowHandle {
    /**
     * Closes this window handle.
     */
    void close();

    /**
     * The display of this window.
     */
    Display getDisplay();

    /**
     * Returns whether this window is visible.
     */
    boolean isVisible();

    /**
     * Shows or hides this window based on the value of {@code visible}.
     */
    void setVisible(boolean visible);

    /**
     * Returns whether this window is effectively visible. The default implementation returns {@link #isVisible()}.
     */
    default boolean isEffectivelyVisible() {
        // Implementations may override this to account for parents or minimization.
        return isVisible();
    }

    /**
     * Returns the x-position of the window.
     */
    int getX();

    /**
     * Returns the y-position of the window.
     */
    int getY();

    /**
     * Returns the width of this window.
     */
    int getWidth();

    /**
     * Returns the height of this window.
     */
    int getHeight();

    /**
     * Returns whether this window is a modal dialog.
     */
    default boolean isModal() {
        return false;
    }

    /**
     * Maps a point onto this window's coordinates. The default implementation returns the point unchanged.
     */
    default Point mapPoint(final Point point) {
        // The default treats window coordinates as equal to the given coordinates.
        return point;
    }

    /**
     * Creates a {@link Rect} object modeling the given coordinates.
     */
    default Rect createRect(final long left, final long top, final long right, final long bottom) {
        return new Rect(left, top, right - left, bottom - top);
    }

    /**
     * Returns an ID for this window.
     */
    long getWindowId();

    /**
     * Sets the position of this window's top-left corner.
     */
    void setPosition(double x, double y);

    /**
     * Modifies the cursor image for this window.
     */
    void setCursorAt(CursorShape cursor, int x, int y);

    /**
     * Returns the {@code ScreenInfo} object that contains this window, if available. The default implementation returns {@code null}.
     */
    default ScreenInfo getOwnerScreen() {
        return null;
    }
}
