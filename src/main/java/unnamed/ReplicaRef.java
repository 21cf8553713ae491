package unnamed;

/**
 * A replica of a node; the runtime class of such copies implements it.
 */
public interface ReplicaRef
{
}
