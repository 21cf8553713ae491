package unnamed;

/**
 * Reference to a node that values and positions are taken relative to.
 */
public interface NodeRef {
}
