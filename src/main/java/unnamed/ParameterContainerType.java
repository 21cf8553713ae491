package unnamed;

/**
 * A descriptor seen as the type of a container of parameters.
 */
public interface ParameterContainerType
{
}
