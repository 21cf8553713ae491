package unnamed;

/**
 * A descriptor seen as the type of scalar items.
 */
public interface ScalarItemType
{
}
