package unnamed;

/**
 * A descriptor seen as the type of parameter bases.
 */
public interface ParameterBaseType
{
}
