package unnamed;

/**
 * A descriptor as the context of a group of nodes.
 */
public interface GroupContext
{
}
