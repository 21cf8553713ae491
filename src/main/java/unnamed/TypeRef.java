package unnamed;

/**
 * The descriptor of a node kind, as the nodes that refer to it give it.
 */
public interface TypeRef
{
}
