package unnamed;

/**
 * The descriptor of a node kind, as the parameter-value level gives it.
 */
public interface ParameterValueBaseType
{
}
