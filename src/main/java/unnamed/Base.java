package unnamed;

/**
 * Base of the objects that can be selected.
 */
public interface Base {
}
