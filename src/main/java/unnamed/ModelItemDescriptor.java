package unnamed;

/**
 * A descriptor seen as the type of model items.
 */
public interface ModelItemDescriptor
{
}
