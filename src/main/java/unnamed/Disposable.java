package unnamed;

/**
 * An object that holds resources until {@link #dispose()} releases them.
 */
public interface Disposable {
    /**
     * Call once the object is no longer needed; it releases what the object holds.
     */
    void dispose();
}
