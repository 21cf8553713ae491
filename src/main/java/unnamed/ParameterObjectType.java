package unnamed;

/**
 * The descriptor of a node kind, as the parameter-object level gives it.
 */
public interface ParameterObjectType
{
}
