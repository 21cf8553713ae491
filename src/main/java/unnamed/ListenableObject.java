package unnamed;

/**
 * An object of the model that listeners can be added to.
 */
public interface ListenableObject
{
}
