package unnamed;

/**
 * Where a parameter applies: the scope its values are kept in.
 */
public interface ParameterScope
{
}
