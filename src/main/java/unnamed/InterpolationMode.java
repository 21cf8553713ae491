package unnamed;

/**
 * How values between samples are interpolated.
 */
public enum InterpolationMode
{
    /**
     * The only mode, so every interpolation uses it.
     */
    MEDIUM
}
