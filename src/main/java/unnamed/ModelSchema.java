package unnamed;

/**
 * The schema of a kind of model node.
 */
public interface ModelSchema
{
}
