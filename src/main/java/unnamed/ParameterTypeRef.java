package unnamed;

/**
 * A descriptor seen as the type of a parameter.
 */
public interface ParameterTypeRef
{
}
