package unnamed;

/**
 * A descriptor seen as the descriptor of parameter objects.
 */
public interface ParameterObjectDescriptor
{
}
