package unnamed;

/**
 * A descriptor seen as the type of components.
 */
public interface ComponentType
{
}
