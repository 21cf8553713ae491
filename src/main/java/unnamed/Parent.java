package unnamed;

/**
 * A node that holds others, as the nodes it holds know it.
 */
public interface Parent
{
}
