/*
 * Declares no members of its own; it only extends NodeView.
 */
package unnamed;

public abstract interface ParameterHolder2 extends NodeView {
}
