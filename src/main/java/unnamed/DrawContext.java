package unnamed;

/**
 * Context in which automation points are drawn into a target.
 */
public interface DrawContext {
}
