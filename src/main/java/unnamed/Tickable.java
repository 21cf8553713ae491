package unnamed;

/**
 * Base of the objects driven by ticks.
 */
public interface Tickable {
}
