package unnamed;

/**
 * A descriptor seen as the descriptor of data nodes.
 */
public interface DataNodeDescriptor
{
}
