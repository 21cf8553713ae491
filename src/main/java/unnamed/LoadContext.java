package unnamed;

/**
 * The context that a resource is loaded in.
 */
public interface LoadContext {
}
