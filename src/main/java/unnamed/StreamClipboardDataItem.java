package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A clipboard item whose bytes are read from a stream.
 */
public abstract class StreamClipboardDataItem extends ClipboardDataItem {
    protected StreamClipboardDataItem(final String mimeType) {
        // The MIME type names the format of the bytes that openStream gives.
        super(mimeType);
    }

    /**
     * Opens a new stream over the item's bytes; the caller closes it.
     */
    public abstract InputStream openStream() throws IOException;
}
