package unnamed;

/**
 * A descriptor as the kind of a node.
 */
public interface AbstractNodeKind
{
}
