package unnamed;

/**
 * Base of the objects that take in values.
 */
public interface ValueConsumer {
}
