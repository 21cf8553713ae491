package unnamed;

/**
 * A descriptor seen as the type of linked items.
 */
public interface LinkedItemType
{
}
