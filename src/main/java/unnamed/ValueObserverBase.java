package unnamed;

/**
 * Base of the observers of values.
 */
public interface ValueObserverBase {
}
