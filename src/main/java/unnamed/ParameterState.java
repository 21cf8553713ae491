package unnamed;

/**
 * The saved state of a parameter.
 */
public enum ParameterState implements SavedState
{
    /**
     * The only saved state a parameter has; no other value is defined.
     */
    DEFAULT
}
