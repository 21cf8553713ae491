package unnamed;

/**
 * How grave a reported problem or failed check is.
 */
public enum Severity
{
    /**
     * Declaration order sets the ordinals; reordering changes compareTo between severities.
     */
    CRITICAL, MAJOR, ERROR, WARNING, TRIVIAL
}
