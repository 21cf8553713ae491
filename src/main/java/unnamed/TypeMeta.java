package unnamed;

/**
 * The descriptor of a node kind, as the nodes that ask for its metadata give it.
 */
public interface TypeMeta
{
}
