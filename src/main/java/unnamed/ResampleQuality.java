package unnamed;

/**
 * The quality at which audio is resampled.
 */
public enum ResampleQuality
{
    /**
     * The only quality defined.
     */
    MEDIUM
}
