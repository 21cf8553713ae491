package unnamed;

/**
 * A node that other nodes sit in as their parent.
 */
public interface NodeParent
{
}
