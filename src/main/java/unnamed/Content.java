package unnamed;

/**
 * The content of a node as restored from a replica.
 */
public interface Content
{
}
