package unnamed;

/**
 * A descriptor seen as the one the parameters look their fields up in.
 */
public interface ParameterLookup
{
}
