package unnamed;

/**
 * A descriptor seen as the source of parameter types.
 */
public interface ParameterTypeSource
{
}
