package unnamed;

/**
 * The owner of a parameter as the object that holds it.
 */
public interface OwnerObject
{
}
