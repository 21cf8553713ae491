package unnamed;

/**
 * A copy of a node as the host of its values.
 */
public interface NodeHost
{
}
