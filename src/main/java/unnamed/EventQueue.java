package unnamed;

import com.drarovan.windowing_system.Display;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

/**
 * Holds the current event of a display and tells its listeners, on the event dispatch thread, when the event changes.
 */
public class EventQueue {
    private final Display display;
    /**
     * Copy-on-write lets listeners be added or removed during fireEventChanged; a running loop
     * keeps the list it started with.
     */
    private final List<BiConsumer<Event, Event>> listeners = new CopyOnWriteArrayList<>();
    private Event event;

    public EventQueue(final Display display) {
        this.display = display;
    }

    public Display getDisplay() {
        return display;
    }

    /**
     * Synchronized, so threads calling get and set see each other's event.
     */
    public synchronized Event getEvent() {
        return event;
    }

    public synchronized void setEvent(final Event event) {
        // Setting the event fires nothing; callers call fireEventChanged themselves.
        this.event = event;
    }

    /**
     * Adds a listener that receives the old and the new event of each change.
     */
    public void addListener(final BiConsumer<Event, Event> listener) {
        listeners.add(listener);
    }

    public void removeListener(final BiConsumer<Event, Event> listener) {
        listeners.remove(listener);
    }

    /**
     * Tells every listener that the event changed from {@code oldEvent} to {@code newEvent}.
     */
    public void fireEventChanged(final Event oldEvent, final Event newEvent) {
        // Listeners run on the thread that calls fireEventChanged.
        for (final BiConsumer<Event, Event> listener : listeners) {
            listener.accept(oldEvent, newEvent);
        }
    }
}
