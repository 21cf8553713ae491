package unnamed;

/**
 * The descriptor of a node kind as the object-level nodes give it.
 */
public interface ObjectType
{
}
