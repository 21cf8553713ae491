package unnamed;

/**
 * A descriptor seen as the type of element objects.
 */
public interface ElementObjectType
{
}
