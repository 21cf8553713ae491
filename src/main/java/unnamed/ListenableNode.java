package unnamed;

/**
 * A copy of a node that listeners can hear.
 */
public interface ListenableNode
{
}
