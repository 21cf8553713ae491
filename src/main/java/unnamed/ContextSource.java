package unnamed;

/**
 * A context that can be bound to a processing step or handed out by a container.
 */
public interface ContextSource {
}
