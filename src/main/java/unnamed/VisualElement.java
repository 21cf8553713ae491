package unnamed;

/**
 * Base of the elements that are shown.
 */
public interface VisualElement {
}
