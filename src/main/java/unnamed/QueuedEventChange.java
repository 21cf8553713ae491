package unnamed;

import com.drarovan.windowing_system.Display;

/**
 * The change of a display's current event, handed to the event queue's listeners on the event dispatch thread.
 */
public class QueuedEventChange extends DisplayEvent {
    private final Display display;
    private final Event oldEvent;
    private final Event newEvent;

    /**
     * The display is kept so dispatch can reach its event queue later.
     */
    public QueuedEventChange(final Display display, final Event oldEvent, final Event newEvent) {
        this.display = display;
        this.oldEvent = oldEvent;
        this.newEvent = newEvent;
    }

    public Event getOldEvent() {
        return oldEvent;
    }

    public Event getNewEvent() {
        return newEvent;
    }

    @Override
    public void dispatch() {
        // Listeners hear of the change when the event is dispatched, not when it is created.
        display.getEventQueue().fireEventChanged(oldEvent, newEvent);
    }

    @Override
    public String toString() {
        return "QueuedEventChange[" + oldEvent + " -> " + newEvent + "]";
    }
}
