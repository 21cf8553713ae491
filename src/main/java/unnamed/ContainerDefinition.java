package unnamed;

/**
 * The descriptor of a node kind, as the definition of containers.
 */
public interface ContainerDefinition
{
}
