package unnamed;

/**
 * The key of a field that holds a node.
 */
public interface PropertyKey extends ChangeContext
{
}
