package com.drarovan.windowing_system;

/**
 * The handle to a windowing system popup window.
 */
public interface PopupWindowHandle extends TopLevelWindowHandle {
    /**
     * Updates the size of the popup window.
     */
    void setSize(int width, int height);

    /**
     * Sets the maximum size of the popup window.
     */
    void setMaxSize(int width, int height);

    /**
     * Sets the bounds of this window as specified.
     */
    void setBounds(int x, int y, int width, int height);
}
