package unnamed;

/**
 * A node that can be shown in a view, as a parameter host hands out its copy.
 */
public interface ViewableNode
{
}
