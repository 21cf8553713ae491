package unnamed;

/**
 * A descriptor seen as the type of items.
 */
public interface AbstractItemType
{
}
