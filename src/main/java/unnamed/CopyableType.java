package unnamed;

/**
 * A descriptor seen as the type of copyable nodes.
 */
public interface CopyableType
{
}
