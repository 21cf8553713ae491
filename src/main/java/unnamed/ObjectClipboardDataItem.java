package unnamed;

/**
 * A clipboard item that holds a Java object.
 */
public class ObjectClipboardDataItem extends ClipboardDataItem {
    private final Object object;

    public ObjectClipboardDataItem(final String mimeType, final Object object) {
        super(mimeType);
        // The object is held as given, under the item's MIME type.
        this.object = object;
    }

    public Object getObject() {
        return object;
    }
}
