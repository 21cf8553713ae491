package unnamed;

/**
 * A descriptor seen as the type of items with a base.
 */
public interface ItemBaseType
{
}
