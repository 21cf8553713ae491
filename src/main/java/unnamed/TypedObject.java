package unnamed;

/**
 * A node copy as an object with a type.
 */
public interface TypedObject
{
}
