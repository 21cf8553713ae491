package unnamed;

/**
 * A descriptor seen as the type of entities.
 */
public interface EntityType
{
}
