package com.drarovan.windowing_system;

import unnamed.DisplayEvent;
import unnamed.PointerReleasedEvent;
import unnamed.PointerUpdateEvent;

/**
 * Sends the touch and pen updates of a pointer that moves on to the display as tasks of their own, so that they don't wait behind the
 * window's other events; the release of a pointer is let through.
 */
public abstract class EventForwarder {
    /**
     * Returns whether the update was forwarded here and must not be dispatched again.
     */
    public boolean filterUpdate(final PointerUpdateEvent event) {
        // Only moving updates are forwarded; a pointer that stays still goes the normal way.
        if (event.isMoving()) {
            invokeDisplayTask(event);
            return true;
        }
        return false;
    }

    /**
     * Returns whether the release was taken here; releases always go the normal way, so that the pointer's press is matched.
     */
    public boolean filterRelease(final PointerReleasedEvent event) {
        // Always false: a taken release would leave its press unmatched.
        return false;
    }

    protected abstract void invokeDisplayTask(DisplayEvent event);
}
