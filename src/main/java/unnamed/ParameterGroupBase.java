package unnamed;

/**
 * Base of the parameter groups.
 */
public interface ParameterGroupBase {
}
