package unnamed;

/**
 * A fixed text shown for an item, such as a device port or a menu entry.
 */
public class DeviceItem implements StringSource {
    private final String text;

    public DeviceItem(final String text) {
        this.text = text;
    }

    public static DeviceItem of(final String text) {
        return new DeviceItem(text);
    }

    @Override
    public Object getValue() {
        // The text as given, possibly null; it never changes.
        return text;
    }

    /** The text is fixed. */
    @Override
    public boolean isObservable() {
        return false;
    }

    @Override
    public boolean isSettable() {
        return false;
    }

    @Override
    public void setValue(final Object value) {
        // Always throws, since isSettable is false; callers should check that first.
        throw new IllegalStateException("Not settable");
    }
}
