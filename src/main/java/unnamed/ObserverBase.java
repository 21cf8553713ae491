package unnamed;

/**
 * Base of the observers.
 */
public interface ObserverBase {
}
