package unnamed;

/**
 * The priority a parameter's voices are given.
 */
public enum Priority
{
    /**
     * The only priority defined.
     */
    LOWEST
}
