package unnamed;

/**
 * A descriptor seen as the type of a parameter holder.
 */
public interface ParameterTypeBase
{
}
