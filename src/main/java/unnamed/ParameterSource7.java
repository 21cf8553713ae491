package unnamed;

/**
 * A descriptor seen as the source of the parameters that copies are made from.
 */
public interface ParameterSource7
{
}
