/*
 * Event queue for a Display: each new event replaces the current one, is handed straight to the
 * display if it captures and is unconsumed, and then a change notice with the old and new event is
 * posted.
 */
package com.drarovan.windowing_system;

import static unnamed.Diagnostics.check;

import unnamed.Event;
import unnamed.EventQueue;
import unnamed.QueuedEventChange;

class DisplayEventQueue extends EventQueue {
    @SuppressWarnings("WeakerAccess")
    public DisplayEventQueue(Display display) {
        super(display);
    }

    @Override
    public void setEvent(Event event) {
        assert check(event != null);

        // Holding the lock keeps reading the old event, replacing it and posting the change
        // together.
        synchronized (this) {
            final Event oldEvent = getEvent();
            super.setEvent(event);
            final Display display = getDisplay();

            if (event.shouldCapture() && !event.isConsumed()) {
                display.handleEvent(event);
            }

            display.postEvent(new QueuedEventChange(display, oldEvent, event));
        }
    }

}
