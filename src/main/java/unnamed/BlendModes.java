package unnamed;

/**
 * How a theme colour is laid over what is under it.
 */
public enum BlendModes
{
    NORMAL,
    /**
     * The colour is mixed with the background it lies on.
     */
    BLENDED_ON_BACKGROUND
}
