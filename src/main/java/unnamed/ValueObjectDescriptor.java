package unnamed;

/**
 * A descriptor seen as the descriptor of value objects.
 */
public interface ValueObjectDescriptor
{
}
