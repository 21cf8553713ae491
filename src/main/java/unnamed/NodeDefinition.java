package unnamed;

/**
 * The descriptor of a node kind, as the definition of its nodes.
 */
public interface NodeDefinition
{
}
