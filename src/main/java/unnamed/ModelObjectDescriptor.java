package unnamed;

/**
 * A descriptor seen as the type of model objects.
 */
public interface ModelObjectDescriptor
{
}
