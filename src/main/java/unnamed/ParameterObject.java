package unnamed;

/**
 * A parameter as an object of the model; the runtime class of every parameter copy implements it.
 */
public interface ParameterObject {
}
