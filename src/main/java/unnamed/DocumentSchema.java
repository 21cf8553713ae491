package unnamed;

/**
 * The schema of a kind of document node.
 */
public interface DocumentSchema
{
}
