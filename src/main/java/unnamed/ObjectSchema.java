package unnamed;

/**
 * The schema of a kind of object as its parameters give it.
 */
public interface ObjectSchema
{
}
