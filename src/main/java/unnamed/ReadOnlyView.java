/*
 * Marker interface that adds no members to View.
 */
package unnamed;

public interface ReadOnlyView extends View {
}
