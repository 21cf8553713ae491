package unnamed;

/**
 * A descriptor seen as the descriptor of listenable objects.
 */
public interface ListenableObjectDescriptor
{
}
