package unnamed;

/**
 * The parameter set of a kind of node, as a set of properties.
 */
public interface PropertySet
{
}
