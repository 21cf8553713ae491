package unnamed;

/**
 * The schema of a kind of node: the fields its nodes record their changes under.
 */
public interface NodeSchema
{
}
