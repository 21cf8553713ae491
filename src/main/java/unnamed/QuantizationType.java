package unnamed;

/**
 * The grid that a clip launch waits for.
 */
public enum QuantizationType
{
    /**
     * NONE also serves as DEFAULT, so a new clip slot waits for no grid.
     */
    NONE;

    /** The launch quantization of a new clip slot. */
    public static final QuantizationType DEFAULT = NONE;
}
