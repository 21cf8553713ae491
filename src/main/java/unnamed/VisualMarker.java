/*
 * VisualElement subtype that declares no members of its own.
 */
package unnamed;

public interface VisualMarker extends VisualElement {
}
