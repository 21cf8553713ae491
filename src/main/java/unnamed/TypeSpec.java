package unnamed;

/**
 * The descriptor of a node kind, as the nodes that ask for its specification give it.
 */
public interface TypeSpec
{
}
