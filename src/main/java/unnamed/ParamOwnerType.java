package unnamed;

/**
 * The descriptor of a device kind, as the type of the owners of parameters.
 */
public interface ParamOwnerType
{
}
