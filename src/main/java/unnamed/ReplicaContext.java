package unnamed;

/**
 * The context in which replicas of nodes are compared, applied and restored.
 */
public interface ReplicaContext
{
}
