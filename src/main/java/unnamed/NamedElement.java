package unnamed;

/**
 * An element that can be handed out under its name.
 */
public interface NamedElement {
}
