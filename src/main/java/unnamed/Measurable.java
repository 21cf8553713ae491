package unnamed;

/**
 * Base of the objects that have a size.
 */
public interface Measurable {
}
