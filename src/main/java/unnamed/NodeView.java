package unnamed;

/**
 * View of a node: what a node hands out to be displayed.
 */
public interface NodeView {
}
