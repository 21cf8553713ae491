package unnamed;

/**
 * The descriptor of a node kind, as the nodes that ask for its details give it.
 */
public interface TypeDetail
{
}
