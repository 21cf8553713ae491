package unnamed;

/**
 * The grid that a launch waits for.
 */
public enum Quantization
{
    /**
     * The only grid value there is.
     */
    DEFAULT
}
