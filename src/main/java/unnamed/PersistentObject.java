package unnamed;

/**
 * An object of the model that is saved with the document; the runtime class of the copies that cast to it implements it.
 */
public interface PersistentObject
{
}
