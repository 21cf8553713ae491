package unnamed;

/**
 * The descriptor of a node kind as the base-level nodes give it.
 */
public interface BaseType
{
}
