package unnamed;

/**
 * The name under which a parameter is known to its device.
 */
public interface ParameterName
{
}
