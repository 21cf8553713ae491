package unnamed;

/**
 * The change of a parameter against a master replica.
 */
public interface ParameterChange extends Change
{
}
