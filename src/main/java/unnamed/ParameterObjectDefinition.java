package unnamed;

/**
 * The descriptor of a node kind, as the definition of parameter objects.
 */
public interface ParameterObjectDefinition
{
}
