package unnamed;

/**
 * A descriptor seen as the descriptor of parameter bases.
 */
public interface ParameterBaseDescriptor
{
}
