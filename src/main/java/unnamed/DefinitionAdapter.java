package unnamed;

/**
 * A descriptor seen as an adapter to the definition of its nodes.
 */
public interface DefinitionAdapter
{
}
