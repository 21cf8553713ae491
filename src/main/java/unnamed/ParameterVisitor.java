package unnamed;

/**
 * Base of the objects that visit parameters.
 */
public interface ParameterVisitor {
}
