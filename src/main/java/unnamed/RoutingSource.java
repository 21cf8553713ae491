package unnamed;

/**
 * A source that can be routed.
 */
public interface RoutingSource {
}
