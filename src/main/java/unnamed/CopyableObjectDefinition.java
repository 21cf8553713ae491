package unnamed;

/**
 * The descriptor of a node kind, as the definition of copyable objects.
 */
public interface CopyableObjectDefinition
{
}
