package unnamed;

/**
 * A node of the model that is a component of a view.
 */
public interface ComponentNode
{
}
