package unnamed;

/**
 * The descriptor of a node kind, as the definition of persistent objects.
 */
public interface PersistentObjectDefinition
{
}
