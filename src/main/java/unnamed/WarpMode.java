package unnamed;

/**
 * How audio is stretched to follow the tempo.
 */
public enum WarpMode
{
    /**
     * MEDIUM is the only mode, so every warp uses it.
     */
    MEDIUM
}
