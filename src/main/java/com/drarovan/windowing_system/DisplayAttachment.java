package com.drarovan.windowing_system;

/**
 * Paces the repaints of a display, for example once a frame of a screen; each tick asks the display to repaint.
 */
public class DisplayAttachment {
    private final Display display;

    protected DisplayAttachment(final Display display) {
        this.display = display;
    }

    public Display getDisplay() {
        return display;
    }

    /**
     * Called at each tick of the schedule.
     */
    protected void onTick() {
        display.requestRepaint();
    }
}
