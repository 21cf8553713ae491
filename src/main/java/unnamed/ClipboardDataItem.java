package unnamed;

/**
 * One item of clipboard or drag data, offered under a MIME type.
 */
public abstract class ClipboardDataItem {
    private final String mimeType;

    protected ClipboardDataItem(final String mimeType) {
        // The type the item is offered under, fixed for the item's life.
        this.mimeType = mimeType;
    }

    public String getMimeType() {
        return mimeType;
    }
}
