/*
 * Adds no members to ObservableElement; it only gives that type this name.
 */
package unnamed;

public interface Observable extends ObservableElement {
}
