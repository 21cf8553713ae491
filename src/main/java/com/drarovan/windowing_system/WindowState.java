package com.drarovan.windowing_system;

/**
 * The state of a titled window.
 */
public enum WindowState {
    /**
     * Each state is a single value, so a window can't be MINIMIZED and MAXIMIZED at once.
     */
    NORMAL, MINIMIZED, MAXIMIZED, FULLSCREEN
}
