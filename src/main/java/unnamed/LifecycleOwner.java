package unnamed;

/**
 * Owns a lifecycle and handles its stop.
 */
public interface LifecycleOwner {

    /**
     * Called when the owned lifecycle stops.
     */
    void handleStop();
}
