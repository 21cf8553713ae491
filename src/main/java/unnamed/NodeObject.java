package unnamed;

/**
 * A node copy as a node of the model.
 */
public interface NodeObject
{
}
