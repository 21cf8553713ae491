package unnamed;

/**
 * The descriptor of a node kind as the nodes that describe themselves give it.
 */
public interface NodeDescriptor
{
}
