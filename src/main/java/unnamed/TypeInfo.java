package unnamed;

/**
 * The descriptor of a node kind, as the nodes that ask for its type information give it.
 */
public interface TypeInfo
{
}
