package unnamed;

/**
 * The descriptor of a node kind, as what gives the references of its nodes' properties.
 */
public interface ParameterRefProvider
{
}
