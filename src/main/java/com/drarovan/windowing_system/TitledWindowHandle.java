package com.drarovan.windowing_system;

import java.io.File;

/**
 * The handle to a titled OS window.
 */
public interface TitledWindowHandle extends TopLevelWindowHandle {
    /**
     * Sets the size of the window.
     */
    void setSize(int width, int height, boolean resizable);

    /**
     * Sets the minimum size of the window.
     */
    void setMinimumSize(int width, int height, boolean fullscreen);

    /**
     * Sets the position and size of the window.
     */
    void setFrame(int x, int y, int width, int height, boolean hasNativeShadow, boolean titlebar);

    /**
     * Updates the window's title.
     */
    void setTitle(String title);

    /**
     * Sets the window's icon file.
     */
    void setIconFile(File iconFile);

    /**
     * Sets the bounds of the window.
     */
    void setBounds(int x, int y, int width, int height);

    /**
     * Toggles resizability without changing the size, unlike setSize.
     */
    void setResizable(boolean resizable);

    /**
     * Sets the drag offset of the window.
     */
    void setDragOffset(WindowPoint position);

    /**
     * Maximizes the window.
     */
    void maximize();

    /**
     * Restores the window to its normal size.
     */
    void restore();

    /**
     * Insets and drag height describe custom decoration margins.
     */
    void setDecorations(final int insetsLeft, final int insetTop, final int insetsRight, final int insetsBottom, final int dragHeight);

    /**
     * Sets the state of the window.
     */
    void setState(final int state);
}
