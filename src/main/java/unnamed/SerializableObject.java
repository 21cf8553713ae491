package unnamed;

/**
 * A copy of a serializable object: the runtime class of the copies that cast to it implements it.
 */
public interface SerializableObject
{
}
