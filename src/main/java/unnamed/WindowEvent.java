package unnamed;

import static unnamed.Diagnostics.check;

import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.WindowHandle;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * An event of one window; dispatching it on the event dispatch thread hands it to the listeners of that window.
 */
public abstract class WindowEvent extends DisplayEvent {
    /**
     * Shared by all windows. The lists are copy-on-write, so a listener may add or remove
     * listeners while a dispatch runs. Each dispatch iterates over the list as it was when
     * iteration began.
     */
    private static final Map<WindowHandle, List<Consumer<WindowEvent>>> LISTENERS = new ConcurrentHashMap<>();

    private final WindowHandle window;
    private final long timestamp;

    protected WindowEvent(final WindowHandle window) {
        // Read from System.nanoTime, so the value is meaningful only as a difference between two
        // events.
        this(window, System.nanoTime());
    }

    protected WindowEvent(final WindowHandle window, final long timestamp) {
        assert check(window != null);
        this.window = window;
        this.timestamp = timestamp;
    }

    public static void addListener(final WindowHandle window, final Consumer<WindowEvent> listener) {
        // The list is made on first use. Adding the same listener twice makes it run twice per
        // dispatch.
        LISTENERS.computeIfAbsent(window, w -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public static void removeListener(final WindowHandle window, final Consumer<WindowEvent> listener) {
        final List<Consumer<WindowEvent>> listeners = LISTENERS.get(window);
        if (listeners != null) {
            // Only one occurrence is removed; a listener added twice must be removed twice.
            listeners.remove(listener);
            if (listeners.isEmpty()) {
                // Removing the last listener drops the window's entry.
                LISTENERS.remove(window);
            }
        }
    }

    public WindowHandle getWindow() {
        return window;
    }

    public Display getDisplay() {
        return window.getDisplay();
    }

    /**
     * The time of the event on the {@link System#nanoTime()} clock.
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Whether a drag may start from this event; only input events that hold a button down allow it.
     */
    public DragState getDragState() {
        // Idle unless a subclass says otherwise.
        return DragState.IDLE;
    }

    @Override
    public void dispatch() {
        // Listeners run on the calling thread, in order of adding. A listener that throws stops
        // the rest.
        final List<Consumer<WindowEvent>> listeners = LISTENERS.get(window);
        if (listeners != null) {
            for (final Consumer<WindowEvent> listener : listeners) {
                listener.accept(this);
            }
        }
    }

    @Override
    public String toString() {
        // The class name and window only, with no time or subclass fields.
        return getClass().getSimpleName() + "[" + window + "]";
    }
}
