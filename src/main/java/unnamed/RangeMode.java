package unnamed;

/**
 * What a session over a time range does with it.
 */
public enum RangeMode
{
    /**
     * The only mode, so every session set runs REPEAT.
     */
    REPEAT
}
