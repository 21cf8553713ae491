package unnamed;

/**
 * The descriptor of a node kind as the nodes give it for their context.
 */
public interface NodeContext extends Core
{
}
