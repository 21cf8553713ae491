package unnamed;

/**
 * A descriptor seen as the type of listenable nodes.
 */
public interface ListenableNodeType
{
}
