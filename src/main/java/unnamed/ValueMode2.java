package unnamed;

/**
 * Where a label stands beside its value: to the left of it or above it.
 */
public enum ValueMode2
{
    /**
     * LEFT puts the label left of its value; ABOVE puts it above.
     */
    LEFT, ABOVE
}
