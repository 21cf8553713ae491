package unnamed;

/**
 * An element of a category tree: a category or one of its entries.
 */
public interface CategoryElement
{
}
