package unnamed;

/**
 * The keys of the values that parameter actions read from their targets and take as arguments.
 */
public enum ValueKeys
{
    /**
     * The only key; parameter actions read and pass their value under it.
     */
    VALUE
}
