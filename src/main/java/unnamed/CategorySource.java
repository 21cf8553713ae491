package unnamed;

/**
 * A descriptor as the source of a node's category.
 */
public interface CategorySource
{
}
