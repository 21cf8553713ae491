package unnamed;

/**
 * Thrown when stored data can not be turned back into an object.
 */
public class DeserializationException extends Exception {

    /**
     * Message only, no cause; being checked, callers must handle or declare it.
     */
    public DeserializationException(final String message) {
        super(message);
    }
}
