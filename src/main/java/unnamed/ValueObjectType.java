package unnamed;

/**
 * A descriptor seen as the type of value objects.
 */
public interface ValueObjectType
{
}
