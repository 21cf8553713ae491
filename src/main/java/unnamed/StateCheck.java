/*
 * Single-method interface that reports whether something is currently active.
 */
package unnamed;

public interface StateCheck {
    boolean isActive();
}
