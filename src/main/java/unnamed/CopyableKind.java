package unnamed;

/**
 * A descriptor seen as the kind of copyable nodes.
 */
public interface CopyableKind
{
}
