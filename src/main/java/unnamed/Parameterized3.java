package unnamed;

/**
 * Base of the objects that have parameters.
 */
public interface Parameterized3 {
}
