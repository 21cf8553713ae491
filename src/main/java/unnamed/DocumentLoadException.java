package unnamed;

/**
 * Thrown when a document can not be loaded.
 */
public class DocumentLoadException extends Exception {

    /**
     * The message says why loading failed; no cause is attached.
     */
    public DocumentLoadException(final String message) {
        super(message);
    }
}
