package unnamed;

/**
 * The descriptor of a node kind, as the definition of parameter bases.
 */
public interface ParameterBaseDefinition
{
}
