package unnamed;

/**
 * A descriptor seen as the definition of a node's state.
 */
public interface StateDefinition
{
}
