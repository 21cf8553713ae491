package unnamed;

/**
 * A descriptor seen as the type of composite items.
 */
public interface CompositeItemType
{
}
