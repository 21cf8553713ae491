package unnamed;

/**
 * A node whose state is a set of parameters.
 */
public interface ParameterModel
{
}
