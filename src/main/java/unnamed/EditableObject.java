package unnamed;

/**
 * An object of the model that can be edited; the runtime class of the copies that cast to it implements it.
 */
public interface EditableObject
{
}
