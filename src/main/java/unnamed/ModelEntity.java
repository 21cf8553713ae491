package unnamed;

/**
 * A model object as the entity level knows it.
 */
public interface ModelEntity
{
}
