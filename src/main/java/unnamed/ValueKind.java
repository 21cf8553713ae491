package unnamed;

/**
 * How many times a value is oversampled.
 */
public enum ValueKind
{
    OS1X
}
