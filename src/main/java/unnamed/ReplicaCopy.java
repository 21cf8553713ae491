package unnamed;

/**
 * A copy of a node that regions and contents are made from; the runtime class of such copies implements it.
 */
public interface ReplicaCopy
{
}
