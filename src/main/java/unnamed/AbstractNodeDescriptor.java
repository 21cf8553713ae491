package unnamed;

/**
 * A descriptor seen as the type of nodes.
 */
public interface AbstractNodeDescriptor
{
}
