package unnamed;

import static unnamed.Diagnostics.check;

import com.drarovan.windowing_system.Display;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Data put on the clipboard or dragged: items by MIME type. Locked data can no longer change; disposed data is no longer offered.
 */
public class ClipboardData extends DragData {
    private final Display display;
    private final List<ClipboardDataItem> items = new ArrayList<>();
    private boolean internal;
    private boolean locked;
    private boolean disposed;

    public ClipboardData(final Display display) {
        this.display = display;
    }

    /**
     * Hands the items that the program put on its clipboard to the display's clipboard: as the program's own data, queued as
     * the display's current event, which the display captures (see {@link Event#shouldCapture()}).
     */
    public static void offer(final List<?> objects) {
        final Display display = com.drarovan.flt.app.Application.getInstance().getDisplay();
        // Nothing is offered without a display or with no objects, so an empty list queues no
        // event.
        if (display == null || objects.isEmpty()) {
            return;
        }
        final ClipboardData data = new ClipboardData(display);
        // Internal, since every object comes from this program.
        data.setInternal(true);
        for (final Object object : objects) {
            data.addItem(new ObjectClipboardDataItem(LOCAL_OBJECT_MIME_TYPE, object));
        }
        // Locked before it is queued, so no item can be added once the display holds the data.
        data.lock();
        display.getEventQueue().setEvent(new Event(display, data, null));
    }

    /** The MIME type of Java objects handed on within this program (java.awt.datatransfer's local object reference). */
    private static final String LOCAL_OBJECT_MIME_TYPE = "application/x-java-jvm-local-objectref";

    public Display getDisplay() {
        return display;
    }

    /**
     * Whether the data comes from this program rather than from another application.
     */
    public boolean isInternal() {
        return internal;
    }

    public void setInternal(final boolean internal) {
        this.internal = internal;
    }

    public void lock() {
        locked = true;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isWritable() {
        // Writable only while neither locked nor disposed; addItem asserts the same.
        return !locked && !disposed;
    }

    public void dispose() {
        disposed = true;
        // Disposing also drops the items, so hasMimeType, getItems and getData then find nothing.
        items.clear();
    }

    public boolean isDisposed() {
        return disposed;
    }

    public void addItem(final ClipboardDataItem item) {
        // Adding to locked or disposed data fails the check when assertions are enabled.
        assert check(!locked && !disposed);
        items.add(item);
    }

    public void addFile(final File file) {
        addItem(new ObjectClipboardDataItem("application/x-java-file", file));
    }

    public void addString(final String mimeType, final String text) {
        addItem(new ObjectClipboardDataItem(mimeType, text));
    }

    public boolean hasMimeType(final String mimeType) {
        for (final ClipboardDataItem item : items) {
            // Exact, case-sensitive comparison; the first matching item ends the search.
            if (item.getMimeType().equals(mimeType)) {
                return true;
            }
        }
        return false;
    }

    public List<ClipboardDataItem> getItems() {
        // A copy, so callers cannot change the data's items through it.
        return new ArrayList<>(items);
    }

    /**
     * Returns the objects of the items that are instances of {@code type}, in the order they were added.
     */
    public <T> List<T> getData(final Class<T> type) {
        final List<T> result = new ArrayList<>();
        for (final ClipboardDataItem item : items) {
            // Only object items whose object is of the type are returned; any other item is
            // skipped.
            if (item instanceof ObjectClipboardDataItem && type.isInstance(((ObjectClipboardDataItem) item).getObject())) {
                result.add(type.cast(((ObjectClipboardDataItem) item).getObject()));
            }
        }
        return result;
    }
}
