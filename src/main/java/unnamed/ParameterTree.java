package unnamed;

/**
 * The tree node that holds a parameter set.
 */
public interface ParameterTree
{
}
