package unnamed;

/**
 * A node of the model that is an element of a view.
 */
public interface ElementNode
{
}
