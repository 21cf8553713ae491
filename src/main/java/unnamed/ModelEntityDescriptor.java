package unnamed;

/**
 * A descriptor seen as the type of model entities.
 */
public interface ModelEntityDescriptor
{
}
