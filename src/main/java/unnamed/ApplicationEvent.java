package unnamed;

import com.drarovan.windowing_system.Display;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * An event of the whole application that the platform sends to a display; dispatching it hands it to the listeners of that display.
 */
public abstract class ApplicationEvent extends DisplayEvent {
    /**
     * One copy-on-write list per display, so listeners may be added or removed while an event is
     * dispatched. ConcurrentHashMap takes no null key, so a null display throws
     * NullPointerException.
     */
    private static final Map<Display, List<Consumer<ApplicationEvent>>> LISTENERS = new ConcurrentHashMap<>();

    private final Display display;

    protected ApplicationEvent(final Display display) {
        this.display = display;
    }

    public static void addListener(final Display display, final Consumer<ApplicationEvent> listener) {
        // Adding the same listener twice makes it called twice.
        LISTENERS.computeIfAbsent(display, d -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public static void removeListener(final Display display, final Consumer<ApplicationEvent> listener) {
        final List<Consumer<ApplicationEvent>> listeners = LISTENERS.get(display);
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    public Display getDisplay() {
        return display;
    }

    @Override
    public void dispatch() {
        // A display with no listeners just drops the event.
        final List<Consumer<ApplicationEvent>> listeners = LISTENERS.get(display);
        if (listeners != null) {
            for (final Consumer<ApplicationEvent> listener : listeners) {
                listener.accept(this);
            }
        }
    }

    @Override
    public String toString() {
        // Only the class name, e.g. "ApplicationHideEvent"; the display is left out.
        return getClass().getSimpleName();
    }
}
