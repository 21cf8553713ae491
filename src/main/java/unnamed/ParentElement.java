package unnamed;

/**
 * A node that holds elements, such as an editor that holds its widgets.
 */
public interface ParentElement
{
}
