package unnamed;

/**
 * A descriptor seen as the descriptor of named objects.
 */
public interface NamedObjectDescriptor
{
}
