package unnamed;

/**
 * How a parameter's value is shaped.
 */
public enum ParameterMode
{
    /**
     * The only mode, so a switch over the modes has a single case.
     */
    FLAT
}
