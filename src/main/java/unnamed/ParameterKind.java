package unnamed;

/**
 * Kind of a parameter, UNKNOWN until it is known.
 */
public enum ParameterKind
{
    UNKNOWN,
    DEFAULT
}
