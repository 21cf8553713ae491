package unnamed;

/**
 * Base of the objects that behave as parameters.
 */
public interface ParameterLike {
}
