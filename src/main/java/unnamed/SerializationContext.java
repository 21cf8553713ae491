package unnamed;

/**
 * The context in which objects are written and read back.
 */
public interface SerializationContext {
}
