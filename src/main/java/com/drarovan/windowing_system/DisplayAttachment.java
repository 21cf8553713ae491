package com.drarovan.windowing_system;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.EventTask;
import unnamed.PaintEvent;

/**
 * Paces the repaints of a display, for example once a frame of a screen; each tick asks the display to repaint.
 */
public class DisplayAttachment {
    private final Display display;
    /**
     * Copy-on-write, so a listener may add or remove listeners while they are being run.
     */
    private final List<Runnable> paintListeners = new CopyOnWriteArrayList<>();
    private volatile boolean paintPending;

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

    /**
     * Adds a listener that paints when this attachment's paint events are processed.
     */
    public void addPaintListener(final Runnable listener) {
        paintListeners.add(listener);
    }

    public void removePaintListener(final Runnable listener) {
        paintListeners.remove(listener);
    }

    /**
     * Posts a paint event unless one is pending; more requests before it runs are merged into it.
     */
    public void paint() {
        if (!paintPending) {
            scheduleTask(new PaintEvent(this));
        }
    }

    /**
     * Returns whether a paint event is posted and not yet processed.
     */
    public boolean isPaintPending() {
        return paintPending;
    }

    /**
     * Posts {@code task} to the display's event loop.
     */
    protected void scheduleTask(final EventTask task) {
        if (task instanceof PaintEvent) {
            // Set before posting, so a paint() right after sees the event as pending and is merged
            // into it.
            paintPending = true;
        }
        display.postEvent(task);
    }

    /**
     * Called on the event dispatch thread for each paint event; the paint listeners paint.
     */
    public void processPaintEvent(final PaintEvent event) {
        // Cleared before the listeners run, so a paint() they call posts a new event instead of
        // being lost in this one.
        paintPending = false;
        for (final Runnable listener : paintListeners) {
            listener.run();
        }
    }
}
