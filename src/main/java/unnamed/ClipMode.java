package unnamed;

/**
 * The play mode of a launched clip.
 */
public enum ClipMode
{
    /**
     * The only mode, so code that switches on the mode has one case.
     */
    DEFAULT
}
